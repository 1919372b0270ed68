// Stand-in for Cloud Firestore's Query under the spelling the code calls (d.d.d.v.y).
package d.d.d.v;

import com.google.firebase.firestore.ListenerRegistration;

public interface y {
    ListenerRegistration addSnapshotListener(j_2<a0> listener);
}
