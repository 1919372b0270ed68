// Stand-in for Firebase Auth's user class (com.google.firebase.auth.internal.zzx).
package com.google.firebase.auth.internal;

import com.google.firebase.auth.FirebaseUser;

public class zzx extends FirebaseUser {
    /** The user's info; e.d_4 is the uid. */
    public final zzt e;

    public zzx(String uid, String email) {
        e = new zzt(uid, email);
    }

    @Override
    public String getUid() {
        return e.d_4;
    }

    @Override
    public String getEmail() {
        return e.email;
    }
}
