// Stand-in for Volley's com.android.volley.VolleyError under the package d.a.c: wraps the served error, keeping its message.
package d.a.c;

public class VolleyError extends com.android.volley.VolleyError {

    public VolleyError(com.android.volley.VolleyError cause) {
        super(cause.getMessage(), cause);
    }
}
