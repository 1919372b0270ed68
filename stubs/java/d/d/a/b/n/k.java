// Stand-in for Play services' TaskExecutors (d.d.a.b.n.k).
package d.d.a.b.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class k {
    /** MAIN_THREAD: posts each command to the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
