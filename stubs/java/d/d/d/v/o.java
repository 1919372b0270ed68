// Stand-in for Cloud Firestore's FirebaseFirestoreSettings and its Builder under the spelling the code calls (d.d.d.v.o).
package d.d.d.v;

public class o {
    private final boolean c;

    private o(b_2 builder) {
        this.c = builder.c;
    }

    public static class b_2 {
        public boolean c;

        /** build() */
        public o a() {
            return new o(this);
        }
    }
}
