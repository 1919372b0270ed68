// Stand-in for Play services' Task under the spelling the code calls (d.d.a.b.n.i_2).
package d.d.a.b.n;

import android.app.Activity;

public interface i_2<T> {
    /** addOnCompleteListener(Activity, OnCompleteListener) */
    i_2<T> b(Activity activity, d_2<T> listener);

    /** getResult() */
    T j();

    /** getResult(Class): throws the failure when it is of that type */
    <X extends Throwable> T k(Class<X> exceptionType) throws X;

    /** isSuccessful() */
    boolean m();
}
