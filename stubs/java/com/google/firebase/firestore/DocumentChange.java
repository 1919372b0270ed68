// Stand-in for Cloud Firestore's DocumentChange.
package com.google.firebase.firestore;

public class DocumentChange {

    public enum Type { ADDED, MODIFIED, REMOVED }

    private final Type type;
    private final QueryDocumentSnapshot document;

    /**
     * Has no getOldIndex() or getNewIndex(), unlike Firestore.
     */
    public DocumentChange(QueryDocumentSnapshot document, Type type) {
        this.document = document;
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    /** The document: as it is now, or as it was before a removal. */
    public QueryDocumentSnapshot getDocument() {
        return document;
    }
}
