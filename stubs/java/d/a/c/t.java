// Stand-in for Volley's com.android.volley.VolleyError under the obfuscated name d.a.c.t.
package d.a.c;

public class t extends VolleyError {

    public t(com.android.volley.VolleyError cause) {
        super(cause);
    }
}
