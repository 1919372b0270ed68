// Stand-in for Play Billing's BillingResult (d.a.a.a.g_2).
package d.a.a.a;

public class g_2 {
    /** The response code: 0 OK, 1 user cancelled, 8 item not owned, -1 service disconnected. */
    public int a;

    public g_2(int responseCode) {
        a = responseCode;
    }
}
