/*
 * Finds the page layout's web view by id and stores it on the detail fragment, throwing an
 * exception that names the field when that view is absent or is not a WebView.
 */
package id.dev.bukhari.activity.eldaza_sunnah;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import id.dev.bukhari.R;

public class EldazaSunnahDetailActivity$PlaceholderFragment_ViewBinding
        implements Unbinder {

    public EldazaSunnahDetailActivity$PlaceholderFragment_ViewBinding(
        EldazaSunnahDetailActivity.PlaceholderFragment fragment, View view) {
        fragment.webview = Utils.findRequiredViewAsType(view, R.id.webview, "field 'webview'",
            WebView.class);
    }

    @Override
    public void unbind() {
        // The fragment is not kept, so there is nothing to clear.
    }
}
