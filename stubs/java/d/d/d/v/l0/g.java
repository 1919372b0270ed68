// Stand-in for Cloud Firestore's DocumentKey under the spelling the code calls (d.d.d.v.l0.g).
package d.d.d.v.l0;

public class g {
    /** The document's path; d_4 is the same path under the other spelling. */
    public final n d;
    public final n d_4;

    public g(n path) {
        this.d = path;
        this.d_4 = path;
    }
}
