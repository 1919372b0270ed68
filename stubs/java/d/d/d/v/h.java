// Stand-in for Cloud Firestore's DocumentReference under its other spelling (d.d.d.v.h).
package d.d.d.v;

import d.d.a.b.n.i;

public interface h extends h_2 {
    /** set(Object) */
    i<Void> b(Object data);
}
