// Stand-in for Volley's com.android.volley.RequestQueue under the obfuscated name d.a.c.o: the served queue with add and cancelAll as a and b.
package d.a.c;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

public class o extends RequestQueue {

    public o(Cache cache, Network network) {
        super(cache, network);
    }

    public <T> Request<T> a(Request<T> request) {
        return add(request);
    }

    public void b(Object tag) {
        cancelAll(tag);
    }
}
