// Stand-in for Cloud Firestore's DocumentReference under the spelling the code calls (d.d.d.v.h_2).
package d.d.d.v;

import com.google.firebase.firestore.CollectionReference;

public interface h_2 {
    /** collection(String) */
    CollectionReference a(String name);
}
