// Stand-in for Play services' OnCompleteListener under the spelling the code calls (d.d.a.b.n.d_2).
package d.d.a.b.n;

public interface d_2<T> {
    /** onComplete(Task) */
    void a(i_2<T> task);
}
