// Stand-in for the Mobile Ads InterstitialAd (d.d.a.b.a.j_2): no interstitial is ever loaded.
package d.d.a.b.a;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public class j_2 {
    private final Handler handler;
    private String adUnitId;
    private c_2 listener;

    public j_2(Context context) {
        handler = new Handler(context.getMainLooper());
    }

    /** loadAd: nothing is served, so a set listener hears a failed load. */
    public void a(e_2 request) {
        c_2 current = listener;
        if (current != null) {
            handler.post(() -> current.r(new k()));
        }
    }

    /** setAdListener */
    public void b(c_2 listener) {
        this.listener = listener;
    }

    /** setAdUnitId */
    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** show: there is never anything loaded to show. */
    public void e() {
        Log.w("InterstitialAd", "The interstitial " + adUnitId + " has not loaded");
    }

    public boolean isLoaded() {
        return false;
    }
}
