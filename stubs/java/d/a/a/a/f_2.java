// Stand-in for Play Billing's BillingFlowParams (d.a.a.a.f_2), filled field by field by its caller.
package d.a.a.a;

import java.util.ArrayList;

public class f_2 {
    public boolean a;
    /** accountId */
    public String b;
    /** old SKU to replace */
    public String c;
    /** old SKU's purchase token */
    public String d;
    /** obfuscatedProfileId */
    public String e;
    /** prorationMode */
    public int f;
    /** the SKUs to buy */
    public ArrayList<j_2> g;
    /** vrPurchaseFlow */
    public boolean h;
}
