// Stand-in for Play Billing's AcknowledgePurchaseParams (d.a.a.a.a_2).
package d.a.a.a;

public class a_2 {
    /** The purchase token to acknowledge. */
    public String a;
}
