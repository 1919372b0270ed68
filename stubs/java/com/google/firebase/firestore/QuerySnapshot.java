// Stand-in for Cloud Firestore's QuerySnapshot.
package com.google.firebase.firestore;

import com.google.firebase.firestore.core.ViewSnapshot;
import com.google.firebase.firestore.model.DocumentSet;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
    /** The view; viewSnapshot.getDocuments() holds the documents. */
    public final ViewSnapshot viewSnapshot;
    private final List<DocumentChange> changes;

    public QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
        this.viewSnapshot = new ViewSnapshot(new DocumentSet(documents));
        this.changes = Collections.unmodifiableList(changes);
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return viewSnapshot.getDocuments().iterator();
    }

    public List<DocumentChange> getDocumentChanges() {
        return changes;
    }
}
