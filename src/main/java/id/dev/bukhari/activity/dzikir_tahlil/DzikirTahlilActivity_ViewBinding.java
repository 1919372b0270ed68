/*
 * Looks up the four required views of DzikirTahlilActivity by id and stores them in its fields;
 * unbind sets those fields back to null. findRequiredViewAsType fails when an id is missing or the
 * view has another type, so the layout must contain all four.
 */
package id.dev.bukhari.activity.dzikir_tahlil;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.dev.bukhari.R;

public class DzikirTahlilActivity_ViewBinding implements Unbinder {
  public DzikirTahlilActivity target;

  public DzikirTahlilActivity_ViewBinding(DzikirTahlilActivity target, View source) {
    this.target = target;

    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.frameContainer = Utils.findRequiredViewAsType(source, R.id.frame_container_dzikir_tahlil, "field 'frameContainer'", FrameLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    DzikirTahlilActivity target = this.target;
    // A second unbind throws IllegalStateException rather than clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adContainer = null;
    target.frameContainer = null;
    target.navView = null;
    target.toolbar = null;
  }
}
