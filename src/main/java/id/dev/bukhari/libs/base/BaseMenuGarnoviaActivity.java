/*
 * Base activity whose options menu comes from menu_toolbar_garnovia_bookmark, with selections
 * routed to the remove-ads screen, the Garnovia search screen or app sharing.
 */
package id.dev.bukhari.libs.base;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import app.common.HadithUtils;

import id.dev.bukhari.R;
import id.dev.bukhari.RemoveAdsActivity;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

/**
 * Like BaseMenuAllGarnoviaActivity but with a smaller menu. Only remove ads, search and share are
 * handled, and search requires a signed-in user.
 */
public class BaseMenuGarnoviaActivity extends AppCompatActivity {

  public HadithUtils utils;
  public Intent intent;
  public FirebaseAuth firebaseAuth;
  public FirebaseUser firebaseUser;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The helper, auth instance and user are read again on each selection rather than kept from
    // creation.
    utils = new HadithUtils();
    firebaseAuth = FirebaseAuth.getInstance();
    firebaseUser = firebaseAuth.f;

    int id = item.getItemId();
    switch (id) {
      case R.id.menuRemoveAds:
        startActivity(new Intent(this, RemoveAdsActivity.class));
        break;
      case R.id.menuSearch:
        // A null user gets the sign-in dialog, and the search screen stays unopened.
        if (firebaseUser != null) {
          intent = new Intent(this, GarnoviaSearchActivity.class);
          startActivity(intent);
        } else {
          utils.showSignInDialog(this);
        }
        break;
      case R.id.menuShareApp:
        utils.shareApp(this);
        break;
    }
    // Every selection, handled here or not, still reaches the superclass, and its result is
    // returned.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    final MenuInflater menuInflater = getMenuInflater();
    // Returning true makes the inflated menu visible.
    menuInflater.inflate(R.menu.menu_toolbar_garnovia_bookmark, menu);
    return true;
  }
}
