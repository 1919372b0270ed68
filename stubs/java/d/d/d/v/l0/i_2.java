// Stand-in for Cloud Firestore's DocumentSet under the spelling the code calls (d.d.d.v.l0.i_2).
package d.d.d.v.l0;

import d.d.d.v.z;

import java.util.Iterator;
import java.util.List;

public class i_2 implements Iterable<z> {
    private final List<z> documents;

    public i_2(List<z> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<z> iterator() {
        return documents.iterator();
    }
}
