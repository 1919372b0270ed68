// Stand-in for Cloud Firestore's ResourcePath under the spelling the code calls (d.d.d.v.l0.n).
package d.d.d.v.l0;

public class n {
    private final String path;

    public n(String path) {
        this.path = path;
    }

    /** getLastSegment() */
    public String v() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
