// Stand-in for Volley's com.android.volley.Response under the obfuscated name d.a.c.p: its listener types.
package d.a.c;

public class p {

    /** Response.Listener: a(response) is onResponse. */
    public interface b<T> {
        void a(T response);
    }

    public interface b_2<T> extends b<T> {
    }

    /** Response.ErrorListener: a(error) is onErrorResponse. */
    public interface a {
        void a(t error);
    }

    public interface a_2 extends a {
    }
}
