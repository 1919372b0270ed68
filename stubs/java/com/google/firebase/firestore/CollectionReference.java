// Stand-in for Cloud Firestore's CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.util.Util;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** Stores the data as a new document under an auto id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference document = document(Util.autoId());
        document.set(data);
        return Tasks.forResult(document);
    }
}
