// Stand-in for Cloud Firestore's QueryDocumentSnapshot.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
    private final DocumentKey key;

    public QueryDocumentSnapshot(DocumentKey key, Map<String, Object> data) {
        super(data);
        this.key = key;
    }

    public DocumentKey getKey() {
        return key;
    }

    public String getId() {
        return key.getPath().getLastSegment();
    }

    public Long getLong(String field) {
        Number value = (Number) data.get(field);
        return value == null ? null : value.longValue();
    }

    public String getString(String field) {
        return (String) data.get(field);
    }
}
