// Stand-in for the Realtime Database's ValueEventListener under the spelling the code calls (d.d.d.r.o).
package d.d.d.r;

public interface o {
    /** onCancelled(DatabaseError) */
    void a(b_2 error);

    /** onDataChange(DataSnapshot) */
    void b(a_2 snapshot);
}
