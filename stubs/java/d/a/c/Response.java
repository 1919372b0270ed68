// Stand-in for Volley's com.android.volley.Response under the package d.a.c: listeners with their real method names.
package d.a.c;

public class Response {

    public interface Listener<T> extends p.b<T> {
        void onResponse(T response);

        @Override
        default void a(T response) {
            onResponse(response);
        }
    }

    public interface ErrorListener extends p.a {
        void onErrorResponse(VolleyError error);

        @Override
        default void a(t error) {
            onErrorResponse(error);
        }
    }
}
