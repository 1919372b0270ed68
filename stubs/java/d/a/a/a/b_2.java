// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (d.a.a.a.b_2).
package d.a.a.a;

public interface b_2 {
    /** onAcknowledgePurchaseResponse */
    void o(g_2 billingResult);
}
