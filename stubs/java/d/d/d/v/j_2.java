// Stand-in for Cloud Firestore's EventListener under the spelling the code calls (d.d.d.v.j_2).
package d.d.d.v;

public interface j_2<T> {
    /** onEvent(value, error) */
    void a(T value, n error);
}
