/*
 * Connects WebviewAssetActivity's four view fields to the views in its layout and nulls them on
 * unbind. Every lookup is required, so the layout must contain title_toolbar, toolbar, webview and
 * ad_container with the matching types.
 */
package id.dev.bukhari;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class WebviewAssetActivity_ViewBinding implements Unbinder {
  public WebviewAssetActivity target;

  public WebviewAssetActivity_ViewBinding(WebviewAssetActivity target, View source) {
    this.target = target;

    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    WebviewAssetActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.toolbar = null;
    target.webview = null;
    target.adContainer = null;
  }
}
