// Stand-in for Play Billing's Purchase (d.a.a.a.h_2), read from its JSON.
package d.a.a.a;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class h_2 {
    /** The purchase's JSON: sku, purchaseToken, acknowledged, purchaseState, orderId, purchaseTime, autoRenewing. */
    public final JSONObject c;
    boolean acknowledged;

    public h_2(String json) throws JSONException {
        c = new JSONObject(json);
        acknowledged = c.optBoolean("acknowledged");
    }

    /** getPurchaseToken */
    public String a() {
        return c.optString("purchaseToken");
    }

    /** getSku */
    public String b() {
        return c.optString("sku");
    }

    /** isAcknowledged */
    public boolean c() {
        return acknowledged;
    }

    /** Purchase.PurchasesResult */
    public static class a_2 {
        /** The purchases, or null when the client is not connected. */
        public final List<h_2> a;

        public a_2(List<h_2> purchases) {
            a = purchases;
        }
    }
}
