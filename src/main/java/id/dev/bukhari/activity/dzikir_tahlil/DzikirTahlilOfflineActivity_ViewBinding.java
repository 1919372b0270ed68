/*
 * Binds the four required views of DzikirTahlilOfflineActivity by id into its fields and nulls
 * them in unbind. A missing id or a view of another type makes findRequiredViewAsType fail, so the
 * layout must hold all four.
 */
package id.dev.bukhari.activity.dzikir_tahlil;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.dev.bukhari.R;

public class DzikirTahlilOfflineActivity_ViewBinding implements Unbinder {
  public DzikirTahlilOfflineActivity target;

  public DzikirTahlilOfflineActivity_ViewBinding(DzikirTahlilOfflineActivity target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container_dzikir_tahlil, "field 'frameContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DzikirTahlilOfflineActivity target = this.target;
    // Calling unbind twice throws IllegalStateException; the first call clears target before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.frameContainer = null;
    target.navView = null;
    target.toolbar = null;
  }
}
