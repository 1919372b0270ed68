// Stand-in for the Realtime Database's DatabaseError.
package com.google.firebase.database;

import d.d.d.r.b_2;

public class DatabaseError extends b_2 {

    public DatabaseError(String message) {
        super(message);
    }

    public String getMessage() {
        return b;
    }
}
