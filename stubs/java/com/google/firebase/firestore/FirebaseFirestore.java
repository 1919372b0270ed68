// Stand-in for Cloud Firestore's FirebaseFirestore: an in-memory document store that lasts while the process lives.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();

    /** collection path -> document id -> fields, the documents in id order */
    private final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();
    /** the snapshot listeners, each run after every write */
    final List<Runnable> listeners = new ArrayList<>();

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** The in-memory store has no setting to change. */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
    }

    Map<String, Map<String, Object>> documents(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, path -> new TreeMap<>());
    }

    /** Stores the document's fields, or deletes it when they are null, then tells the listeners. */
    void write(String collectionPath, String id, Map<String, Object> fields) {
        if (fields == null) {
            documents(collectionPath).remove(id);
        } else {
            documents(collectionPath).put(id, fields);
        }
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
