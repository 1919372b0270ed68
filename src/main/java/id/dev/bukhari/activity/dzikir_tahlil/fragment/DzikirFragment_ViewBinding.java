/*
 * Binds DzikirFragment's refresh button, list, shimmer and error layout by id. A refresh click
 * reruns the load: through loadRemoteConfig while urlDzikir still holds the "AHA" value, and
 * through fetchMenus otherwise. Each click also shows the shimmer and hides the error layout until
 * a result arrives.
 */
package id.dev.bukhari.activity.dzikir_tahlil.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class DzikirFragment_ViewBinding implements Unbinder {

  public View refreshButtonView;

  public DzikirFragment_ViewBinding(DzikirFragment target, View source) {
    View view = Utils.findRequiredView(source, R.id.btn_refresh,
            "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = Utils.castView(view,
            R.id.btn_refresh, "field 'btnRefresh'", TextView.class);
    refreshButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // "AHA" marks a dzikir url that still has to be loaded from Firebase
        if (target.urlDzikir.equals("AHA")) {
          target.loadRemoteConfig();
        } else {
          target.fetchMenus();
        }
        // The callbacks set up by fetchMenus and loadRemoteConfig hide the shimmer again when a
        // load fails or the list is shown.
        target.shimmerLayout.setVisibility(View.VISIBLE);
        target.layoutErrorConnection.setVisibility(View.GONE);
      }
    });
    target.recyclerviewDzikir = Utils.findRequiredViewAsType(source, R.id.recyclerview_dzikir,
            "field 'recyclerviewDzikir'", RecyclerView.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout,
            "field 'shimmerLayout'", RelativeLayout.class);
    target.layoutErrorConnection = Utils.findRequiredViewAsType(source, R.id.layout_error_connection,
            "field 'layoutErrorConnection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Only the click listener is removed and the stored button reference dropped; the fragment's
    // view fields keep their values.
    View view = refreshButtonView;
    view.setOnClickListener(
        null);
    refreshButtonView = null;
  }
}
