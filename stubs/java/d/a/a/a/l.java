// Stand-in for Play Billing's SkuDetailsResponseListener (d.a.a.a.l).
package d.a.a.a;

import java.util.List;

public interface l {
    /** onSkuDetailsResponse */
    void a(g_2 billingResult, List<j_2> skuDetailsList);
}
