// Stand-in for Cloud Firestore's Query under the spelling the code calls (d.d.d.v.y).
package d.d.d.v;

import com.google.firebase.firestore.ListenerRegistration;

import d.d.a.b.n.i;

public interface y {
    /** whereEqualTo(String, Object) */
    y g(String field, Object value);

    /** get() */
    i<a0> b();

    ListenerRegistration addSnapshotListener(j_2<a0> listener);
}
