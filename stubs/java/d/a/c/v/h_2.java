// Stand-in for Volley's com.android.volley.toolbox.StringRequest under the obfuscated name d.a.c.v.h_2.
package d.a.c.v;

import d.a.c.p;

public class h_2 extends h {

    public h_2(int method, String url, p.b_2<String> listener, p.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }
}
