// Stand-in for Google Sign-In's GoogleSignIn: the account comes from the sign-in result's extras.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

/**
 * The result of the sign-in intent (GoogleSignInClient.getSignInIntent()) carries the account in
 * these string extras:
 * <ul>
 * <li>{@code "email"}: the account's e-mail address;</li>
 * <li>{@code "id"}: the Google account id;</li>
 * <li>{@code "id_token"}: the account's ID token, which FirebaseAuth takes as a credential.</li>
 * </ul>
 * A result without "id" or "id_token" (or no result at all) holds no account: its task fails
 * with ApiException 12501. The accounts handed out are kept by ID token until a
 * GoogleSignInClient signs out.
 */
public class GoogleSignIn {
    static final Map<String, GoogleSignInAccount> signedIn = new HashMap<>();

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data == null ? null : data.getStringExtra("id");
        String idToken = data == null ? null : data.getStringExtra("id_token");
        if (id == null || idToken == null) {
            return Tasks.forException(new ApiException(12501));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(id, data.getStringExtra("email"), idToken);
        signedIn.put(idToken, account);
        return Tasks.forResult(account);
    }

    /** The signed-in account that holds this ID token, or null. */
    public static GoogleSignInAccount accountForToken(String idToken) {
        return signedIn.get(idToken);
    }
}
