// Stand-in for Play Billing's PurchasesUpdatedListener (d.a.a.a.i_2).
package d.a.a.a;

import java.util.List;

public interface i_2 {
    /** onPurchasesUpdated */
    void h(g_2 billingResult, List<h_2> purchases);
}
