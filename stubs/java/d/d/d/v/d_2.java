// Stand-in for Cloud Firestore's DocumentChange under the spelling the code calls (d.d.d.v.d_2).
package d.d.d.v;

public class d_2 {

    /** DocumentChange.Type */
    public enum a_2 { ADDED, MODIFIED, REMOVED }

    /** The type of change. */
    public final a_2 a;
    /** The document: as it is now, or as it was before a removal. */
    public final z b;

    public d_2(z document, a_2 type) {
        this.b = document;
        this.a = type;
    }
}
