// Stand-in for Firebase Auth's FirebaseUser.
package com.google.firebase.auth;

public abstract class FirebaseUser {

    public abstract String getUid();

    public abstract String getEmail();

    /** Called on a new sign-in's user with its result unused; answers the uid. */
    public String C0() {
        return getUid();
    }
}
