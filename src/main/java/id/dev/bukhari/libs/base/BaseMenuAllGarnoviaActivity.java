/*
 * Base activity for Garnovia screens that inflates menu_toolbar_garnovia and routes its items.
 * Remove ads and share always run. Bookmark, search and last-read each open their screen only when
 * firebaseUser, read fresh on every selection, is non-null, and otherwise show the sign-in dialog.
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
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaBMHeaderActivity;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaLastReadActivity;
import id.dev.bukhari.activity.kitab_garnovia.GarnoviaSearchActivity;

public class BaseMenuAllGarnoviaActivity extends AppCompatActivity {

  public HadithUtils utils;
  /**
   * Holds the intent last started by a gated item and is reassigned on each such selection.
   */
  public Intent intent;
  public FirebaseAuth firebaseAuth;
  public FirebaseUser firebaseUser;

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    utils = new HadithUtils();
    firebaseAuth = FirebaseAuth.getInstance();
    firebaseUser = firebaseAuth.f;

    int id = item.getItemId();
    switch (id) {
      case R.id.menuRemoveAds:
        startActivity(new Intent(this, RemoveAdsActivity.class));
        break;
      // The three gated cases share one pattern: with a user the screen starts, and without one
      // only the sign-in dialog shows.
      case R.id.menuBookmark:
        if (firebaseUser != null) {
          intent = new Intent(this, GarnoviaBMHeaderActivity.class);
          startActivity(intent);
        } else {
          utils.showSignInDialog(this);
        }
        break;
      case R.id.menuSearch:
        if (firebaseUser != null) {
          intent = new Intent(this, GarnoviaSearchActivity.class);
          startActivity(intent);
        } else {
          utils.showSignInDialog(this);
        }
        break;
      case R.id.menuLastRead:
        if (firebaseUser != null) {
          intent = new Intent(this, GarnoviaLastReadActivity.class);
          startActivity(intent);
        } else {
          utils.showSignInDialog(this);
        }
        break;
      case R.id.menuShareApp:
        utils.shareApp(this);
        break;
    }
    // Ids not listed fall through to the superclass, which also receives the handled ones.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    final MenuInflater menuInflater = getMenuInflater();
    // Returning true makes the inflated menu appear.
    menuInflater.inflate(R.menu.menu_toolbar_garnovia, menu);
    return true;
  }
}
