// Stand-in for Google Sign-In's GoogleSignInAccount.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    /** The Google account id. */
    public final String e;
    /** The ID token. */
    public final String f;
    private final String email;

    public GoogleSignInAccount(String id, String email, String idToken) {
        this.e = id;
        this.email = email;
        this.f = idToken;
    }

    public String getEmail() {
        return email;
    }
}
