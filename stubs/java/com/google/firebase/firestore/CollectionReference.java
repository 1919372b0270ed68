// Stand-in for Cloud Firestore's CollectionReference.
package com.google.firebase.firestore;

import d.d.a.b.n.f0;
import d.d.a.b.n.i;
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
    public i<h> h(Object data) {
        DocumentReference document = document(w.a());
        document.set(data);
        return f0.forResult(document);
    }
}
