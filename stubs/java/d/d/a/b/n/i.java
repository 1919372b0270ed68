// Stand-in for Play services' Task under its other spelling (d.d.a.b.n.i): the listeners with an executor.
package d.d.a.b.n;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.Executor;

public interface i<T> extends i_2<T> {
    /** addOnCompleteListener(Executor, OnCompleteListener) */
    i<T> c(Executor executor, d_2<T> listener);

    /** addOnFailureListener(Executor, OnFailureListener) */
    i<T> d(Executor executor, OnFailureListener listener);

    /** addOnSuccessListener(Executor, OnSuccessListener) */
    i<T> e(Executor executor, OnSuccessListener<? super T> listener);
}
