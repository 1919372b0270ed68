// Stand-in for Cloud Firestore's ViewSnapshot: the documents a query snapshot shows.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.DocumentSet;

public class ViewSnapshot {
    private final DocumentSet documents;

    public ViewSnapshot(DocumentSet documents) {
        this.documents = documents;
    }

    public DocumentSet getDocuments() {
        return documents;
    }
}
