// Stand-in for the Realtime Database's DatabaseError under the spelling the code calls (d.d.d.r.b_2).
package d.d.d.r;

public class b_2 {
    /** The message. */
    public final String b;

    public b_2(String message) {
        this.b = message;
    }
}
