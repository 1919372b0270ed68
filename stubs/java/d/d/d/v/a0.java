// Stand-in for Cloud Firestore's QuerySnapshot under the spelling the code calls (d.d.d.v.a0).
package d.d.d.v;

import d.d.d.v.j0.b1;
import d.d.d.v.l0.i_2;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class a0 implements Iterable<z> {
    /** The view; e.b holds the documents. */
    public final b1 e;
    private final List<d_2> changes;

    public a0(List<z> documents, List<d_2> changes) {
        this.e = new b1(new i_2(documents));
        this.changes = Collections.unmodifiableList(changes);
    }

    @Override
    public Iterator<z> iterator() {
        return e.b.iterator();
    }

    public List<d_2> getDocumentChanges() {
        return changes;
    }
}
