/*
 * Finds the web view in the fragment's inflated root and stores it on the fragment; this fails if
 * the layout has no view with that id. The binder keeps no reference to the fragment, so unbind
 * has nothing to clear.
 */
package id.dev.bukhari.activity.belvilor_najah.offline;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class BelvilorNajahDetailOfflineActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  public BelvilorNajahDetailOfflineActivity$PlaceholderFragment_ViewBinding(BelvilorNajahDetailOfflineActivity.PlaceholderFragment target, View source) {
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
