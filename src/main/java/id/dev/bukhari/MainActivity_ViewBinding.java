/*
 * Binds MainActivity's views from an inflated layout and wires the module button to open a book
 * screen. The constructor looks up four required views by id and stores them on the target. The
 * button's click listener picks the offline or online book screen from the activity's state and
 * passes the same two extras to either one. unbind() nulls the fields and detaches the listener;
 * because it clears target first, a second call throws.
 */
package id.dev.bukhari;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.activity.kitab_garnovia.GarnoviaKitabActivity;
import id.dev.bukhari.activity.kitab_garnovia.offline.GarnoviaKitabOfflineActivity;

public class MainActivity_ViewBinding implements butterknife.Unbinder {
  public MainActivity target;

  /**
   * Kept so unbind() can detach the click listener from the same view it was set on.
   */
  public View clickedView;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;
    target.recyclerviewButton = Utils.findRequiredViewAsType(source, R.id.recyclerview_button, "field 'recyclerviewButton'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.mainMenu = Utils.findRequiredViewAsType(source, R.id.main_menu, "field 'mainMenu'", RelativeLayout.class);
    // A single lookup serves both the field and the click source: findRequiredView finds the view
    // and castView checks it is a LinearLayout, so a missing id or wrong type fails binding.
    View view = Utils.findRequiredView(source, R.id.btn_main_modul, "field 'btnMainModul' and method 'onViewClicked'");
    target.btnMainModul = Utils.castView(view, R.id.btn_main_modul, "field 'btnMainModul'", LinearLayout.class);
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity is read from target when the click happens, so its isOffline, auth and
        // appHelper values are the current ones at that moment.
        MainActivity activity = target;
        Intent intent;
        // Offline mode opens the offline screen without a sign-in check. Online, a null current user
        // asks for login and starts nothing.
        if (activity.isOffline) {
          intent = new Intent(activity, GarnoviaKitabOfflineActivity.class);
        } else {
          if (activity.auth.getCurrentUser() == null) {
            activity.appHelper.showSignInDialog(activity);
            return;
          }
          intent = new Intent(activity, GarnoviaKitabActivity.class);
        }
        // Both book screens get identical extras, so only the target class differs between the two
        // modes.
        intent.putExtra("id_imam", "3");
        intent.putExtra("nama_imam", "Sahih al-Bukhari");
        activity.startActivity(intent);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity _target = target;
    // target is nulled before the fields are cleared, so a repeated unbind() throws instead of
    // touching cleared fields.
    if (_target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    _target.recyclerviewButton = null;
    _target.adContainer = null;
    _target.mainMenu = null;
    _target.btnMainModul = null;

    // Detaching the listener drops its reference to the activity along with the view.
    clickedView.setOnClickListener(null);
    clickedView = null;
  }
}
