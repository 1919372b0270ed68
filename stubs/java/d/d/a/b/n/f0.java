// Stand-in for Play services' task implementation (d.d.a.b.n.f0): the finished task that the stand-ins hand out.
package d.d.a.b.n;

import com.google.android.gms.tasks.Task;

public class f0<T> extends Task<T> {

    public f0(T result, Exception exception) {
        super(result, exception);
    }

    public static <T> f0<T> forResult(T result) {
        return new f0<>(result, null);
    }

    public static <T> f0<T> forException(Exception exception) {
        return new f0<>(null, exception);
    }
}
