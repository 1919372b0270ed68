// Stand-in for Play Billing's SkuDetailsParams (d.a.a.a.k).
package d.a.a.a;

import java.util.List;

public class k {
    /** The SKU type, "subs" or "inapp". */
    public String a;
    /** The SKU ids. */
    public List<String> b;
}
