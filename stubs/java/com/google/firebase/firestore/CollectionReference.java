// Stand-in for Cloud Firestore's CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import d.d.d.v.h;
import d.d.d.v.o0.w;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path);
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path, id);
    }

    /** document(String) */
    public DocumentReference i(String id) {
        return document(id);
    }

    /** add(Object): stores the data as a new document under an auto id. */
    public Task<h> h(Object data) {
        DocumentReference document = document(w.a());
        document.set(data);
        return Tasks.forResult(document);
    }
}
