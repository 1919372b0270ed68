// Stand-in for Cloud Firestore's DocumentKey: a document's path.
package com.google.firebase.firestore.model;

public class DocumentKey {
    private final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        this.path = path;
    }

    public ResourcePath getPath() {
        return path;
    }
}
