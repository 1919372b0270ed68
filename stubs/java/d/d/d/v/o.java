// Stand-in for Cloud Firestore's FirebaseFirestoreSettings and its Builder under the spelling the code calls (d.d.d.v.o).
package d.d.d.v;

public class o {

    private o() {
    }

    public static class b_2 {
        /** persistenceEnabled; the in-memory store has nothing to persist. */
        public boolean c;

        /** build() */
        public o a() {
            return new o();
        }
    }
}
