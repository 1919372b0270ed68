/*
 * Binds the fragment's WebView: the constructor looks up R.id.webview in the given root view and
 * stores it in target.webview, and fails if that view is absent or is not a WebView.
 */
package id.dev.bukhari.activity.buku_uas;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class UASJawabanActivity$PlaceholderFragment_ViewBinding implements Unbinder {
  public UASJawabanActivity$PlaceholderFragment_ViewBinding(UASJawabanActivity.PlaceholderFragment target,
                                                            View source) {
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    // No references are kept here, so there is nothing to clear.
  }
}
