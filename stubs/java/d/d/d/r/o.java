// Stand-in for the Realtime Database's ValueEventListener under the spelling the code calls (d.d.d.r.o): the real names lead to a and b.
package d.d.d.r;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public interface o extends ValueEventListener {
    /** onCancelled(DatabaseError) */
    void a(b_2 error);

    /** onDataChange(DataSnapshot) */
    void b(a_2 snapshot);

    @Override
    default void onDataChange(DataSnapshot snapshot) {
        b(snapshot);
    }

    @Override
    default void onCancelled(DatabaseError error) {
        a(error);
    }
}
