// Stand-in for Cloud Firestore's DocumentSet.
package com.google.firebase.firestore.model;

import com.google.firebase.firestore.QueryDocumentSnapshot;

import java.util.Iterator;
import java.util.List;

public class DocumentSet implements Iterable<QueryDocumentSnapshot> {
    private final List<QueryDocumentSnapshot> documents;

    public DocumentSet(List<QueryDocumentSnapshot> documents) {
        this.documents = documents;
    }

    public boolean isEmpty() {
        return documents.isEmpty();
    }

    @Override
    public Iterator<QueryDocumentSnapshot> iterator() {
        return documents.iterator();
    }
}
