// Stand-in for Cloud Firestore's QuerySnapshot.
package com.google.firebase.firestore;

import d.d.d.v.a0;
import d.d.d.v.d_2;
import d.d.d.v.z;

import java.util.List;

public class QuerySnapshot extends a0 {

    public QuerySnapshot(List<z> documents, List<d_2> changes) {
        super(documents, changes);
    }
}
