// Stand-in for Play Billing's BillingClient (d.a.a.a.c_2); d_2 does the work.
package d.a.a.a;

import android.app.Activity;

public abstract class c_2 {
    /** acknowledgePurchase */
    public abstract void a(a_2 params, b_2 listener);

    /** isReady */
    public abstract boolean b();

    /** queryPurchases */
    public abstract h_2.a_2 c(String skuType);

    /** querySkuDetailsAsync */
    public abstract void d(k params, l listener);

    /** startConnection */
    public abstract void e(e_2 listener);

    public abstract g_2 launchBillingFlow(Activity activity, f_2 params);
}
