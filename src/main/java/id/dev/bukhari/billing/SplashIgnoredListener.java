/*
 * Provides the same empty b_2 callback as IgnoredResponseListener, bound to SplashScreenActivity.
 * The g_2 passed to o is dropped, and nothing changes.
 */
package id.dev.bukhari.billing;

import d.a.a.a.b_2;
import d.a.a.a.g_2;

import id.dev.bukhari.SplashScreenActivity;

public class SplashIgnoredListener implements b_2 {
    public final SplashScreenActivity activity;

    public SplashIgnoredListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void o(g_2 billingResult) {
        // ignore response
    }
}
