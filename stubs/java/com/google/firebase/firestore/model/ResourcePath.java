// Stand-in for Cloud Firestore's ResourcePath.
package com.google.firebase.firestore.model;

public class ResourcePath {
    private final String path;

    public ResourcePath(String path) {
        this.path = path;
    }

    public String getLastSegment() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
