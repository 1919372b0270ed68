// Stand-in for Volley's com.android.volley.toolbox.StringRequest under the package d.a.c.v, with d.a.c.Response listeners.
package d.a.c.v;

import d.a.c.Response;

public class StringRequest extends h {

    public StringRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
