// Stand-in for Volley's com.android.volley.toolbox.StringRequest under the obfuscated name d.a.c.v.h: the served request with d.a.c listeners.
package d.a.c.v;

import d.a.c.p;
import d.a.c.t;

import java.util.Map;

public class h extends com.android.volley.toolbox.StringRequest {

    public h(int method, String url, p.b<String> listener, p.a errorListener) {
        super(method, url, listener::a, error -> errorListener.a(new t(error)));
    }

    /** getParams(): the POST form fields, none unless a request gives them. */
    public Map<String, String> w() {
        return null;
    }

    @Override
    protected Map<String, String> getParams() {
        return w();
    }
}
