// Stand-in for Cloud Firestore's ViewSnapshot under the spelling the code calls (d.d.d.v.j0.b1).
package d.d.d.v.j0;

import d.d.d.v.l0.i_2;

public class b1 {
    /** The documents. */
    public final i_2 b;

    public b1(i_2 documents) {
        this.b = documents;
    }
}
