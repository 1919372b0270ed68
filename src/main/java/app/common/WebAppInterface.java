/*
 * Exposes two methods to JavaScript in a WebView; each builds a fresh HadithUtils to share or
 * report the post given at construction.
 */
package app.common;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterface {
    public Context context;
    public int postId;
    public String payload;

    public HadithUtils helper;

    public WebAppInterface(Context context, int postId, String payload) {
        this.context = context;
        this.payload = payload;
        this.postId = postId;
    }

    @JavascriptInterface
    public void btnShared() {
        helper = new HadithUtils();
        helper.shareHadith(context, postId, payload);
    }

    @JavascriptInterface
    public void btnReport(){
        helper = new HadithUtils();
        // Only the text before the first #PEMISAH# is reported; without that marker text[0] is the
        // whole payload.
        String[] text = payload.split("#PEMISAH#");
        helper.showReportDialog(context, postId, text[0]);
    }

}
