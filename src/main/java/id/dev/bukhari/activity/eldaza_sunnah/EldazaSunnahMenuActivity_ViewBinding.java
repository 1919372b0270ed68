/*
 * Looks up the activity's title, toolbar, list, ad container, loading placeholder, error layout
 * and refresh button in the source view and writes them into the activity's fields. It then makes
 * the refresh button start a new load. The activity must expose those fields and loadMenus. The
 * binding keeps a reference to the activity until unbind runs.
 */
package id.dev.bukhari.activity.eldaza_sunnah;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import e.a.a.eldaza.sunnah.pager.EldazaSunnahMenuRetryListener;

import id.dev.bukhari.R;

/**
 * Binds the views of EldazaSunnahMenuActivity from the given source view and wires the refresh
 * button. unbind() undoes both and may run only once.
 */
public class EldazaSunnahMenuActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect that the bindings were
   * already cleared.
   */
  public EldazaSunnahMenuActivity target;

  /**
   * Kept apart from target.btnRefresh so unbind can still remove the click listener after the
   * target's fields have been nulled.
   */
  public View viewBtnRefresh;

  public EldazaSunnahMenuActivity_ViewBinding(final EldazaSunnahMenuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent from the layout
    // or the view is not of the requested type, so layout and field types must stay in step.
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewEldazaSunnah = Utils.findRequiredViewAsType(source, R.id.recyclerview_eldaza_sunnah, "field 'recyclerviewEldazaSunnah'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    viewBtnRefresh = view;
    // The handler reads the target's fields only at click time, so layoutErrorConnection, which is
    // assigned further down, is already set when it runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // reload the list and show the loading placeholder again
        EldazaSunnahMenuActivity activity = target;
        // Starts a new load, then shows the placeholder and hides the error layout, so the screen
        // switches to its loading state at once without waiting for the result.
        activity.loadMenus(new EldazaSunnahMenuRetryListener(activity), Boolean.FALSE);
        activity.shimmerLayout.setVisibility(View.VISIBLE);
        activity.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EldazaSunnahMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewEldazaSunnah = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    // Removing the listener drops the anonymous handler's reference to the activity.
    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
