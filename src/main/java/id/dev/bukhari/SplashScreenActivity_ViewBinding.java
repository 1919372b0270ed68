/*
 * Binds the splash layout's progress bar and two text views into SplashScreenActivity's public
 * fields, and clears them again on unbind. It must be built after the layout is set, and unbind
 * may run only once.
 */
package id.dev.bukhari;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  public SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or names a view of another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtPrepareDataSplash = Utils.findRequiredViewAsType(source, R.id.txt_prepare_data_splash, "field 'txtPrepareDataSplash'", TextView.class);
    target.txtTitleApps = Utils.findRequiredViewAsType(source, R.id.txt_title_apps, "field 'txtTitleApps'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.txtPrepareDataSplash = null;
    target.txtTitleApps = null;
  }
}
