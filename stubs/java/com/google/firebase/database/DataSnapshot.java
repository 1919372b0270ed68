// Stand-in for the Realtime Database's DataSnapshot: a node of the JSON tree.
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value == JSONObject.NULL ? null : value;
    }

    /** The node at this relative path ("a/b" goes two levels down). */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
            }
        }
        return new DataSnapshot(node);
    }

    /** The leaf's String, Boolean or number, a JSONObject for an inner node, or null. */
    public Object getValue() {
        return value;
    }
}
