// Stand-in for Firebase Auth's user info record (com.google.firebase.auth.internal.zzt).
package com.google.firebase.auth.internal;

public class zzt {
    /** The uid. */
    public final String d_4;
    public final String email;

    public zzt(String uid, String email) {
        this.d_4 = uid;
        this.email = email;
    }
}
