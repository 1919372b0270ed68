// Stand-in for Play Billing's SkuDetails (d.a.a.a.j_2), read from its JSON.
package d.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class j_2 {
    private final JSONObject json;

    public j_2(String json) throws JSONException {
        this.json = new JSONObject(json);
    }

    /** getSku */
    public String a() {
        return json.optString("sku");
    }

    /** getType */
    public String b() {
        return json.optString("type");
    }

    /** The SKU's package name; empty when it names none. */
    public String c() {
        return json.optString("skuPackageName");
    }
}
