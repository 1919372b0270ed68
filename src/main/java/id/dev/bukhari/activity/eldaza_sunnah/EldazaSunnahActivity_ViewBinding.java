/*
 * Fills EldazaSunnahActivity's seven view fields by id and attaches a debounced click handler to
 * the refresh button. Every lookup is required, so a missing id or a view of the wrong type makes
 * the constructor throw. The button view is kept in viewBtnRefresh so that unbind can detach its
 * handler after nulling the fields.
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

import id.dev.bukhari.R;

/**
 * Binds the views of EldazaSunnahActivity and wires the refresh button to repeat the path lookup
 * or the load. unbind() undoes both and may run only once.
 */
public class EldazaSunnahActivity_ViewBinding implements Unbinder {
  public EldazaSunnahActivity target;

  public View viewBtnRefresh;

  public EldazaSunnahActivity_ViewBinding(final EldazaSunnahActivity target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerviewEldazaSunnah = Utils.findRequiredViewAsType(source, R.id.recyclerview_eldaza_sunnah, "field 'recyclerviewEldazaSunnah'", RecyclerView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", RelativeLayout.class);
    // The button is found once and used both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view, R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    viewBtnRefresh = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so a double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The path is read at click time, so once fetchTable has stored a path, a refresh goes
        // straight to loading.
        if (target.eldazaSunnahPath.equals("AHA")) {
          target.fetchTable();
        } else {
          target.loadEldazas();
        }
        // The result arrives later on the main thread, so showing the shimmer after starting the
        // request still comes before any result hides it again.
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    // Bound after the listener, but the listener touches it only on a click, which comes after the
    // constructor has returned.
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection, "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EldazaSunnahActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.recyclerviewEldazaSunnah = null;
    target.adContainer = null;
    target.shimmerLayout = null;
    target.btnRefresh = null;
    target.layoutErrorConnection = null;

    viewBtnRefresh.setOnClickListener(null);
    viewBtnRefresh = null;
  }
}
