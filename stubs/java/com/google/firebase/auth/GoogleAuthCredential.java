// Stand-in for Firebase Auth's GoogleAuthCredential: a Google ID token.
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    final String idToken;

    /** Only the ID token signs in; the access token is not used. */
    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
    }
}
