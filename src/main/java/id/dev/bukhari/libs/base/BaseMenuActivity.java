/*
 * Base activity that inflates the shared toolbar menu and handles three of its items: opening the
 * remove-ads screen, sharing the app, and feedback, which needs a signed-in user.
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

public class BaseMenuActivity extends AppCompatActivity {

  public HadithUtils utils;
  public FirebaseAuth firebaseAuth;
  public FirebaseUser firebaseUser;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The auth state and the helper are refreshed on every selection, so a sign-in that happened
    // after the activity started is seen.
    firebaseAuth = FirebaseAuth.getInstance();
    firebaseUser = firebaseAuth.f;
    utils = new HadithUtils();

    int id = item.getItemId();
    switch (id) {
      case R.id.menuRemoveAds:
        startActivity(new Intent(this, RemoveAdsActivity.class));
        break;
      case R.id.menuShareApp:
        utils.shareApp(this);
        break;
      case R.id.menuUserFeedback:
        // Without a user, the sign-in dialog is shown in place of the feedback dialog.
        if (firebaseUser != null) {
          utils.showFeedbackDialog(this);
        } else {
          utils.showSignInDialog(this);
        }
        break;
    }
    // Whether or not this method handled the item, the item is passed to the superclass and its
    // result is returned.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    final MenuInflater menuInflater = getMenuInflater();
    menuInflater.inflate(R.menu.menu_toolbar, menu);
    return true;
  }
}
