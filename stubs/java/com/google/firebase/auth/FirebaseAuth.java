// Stand-in for Firebase Auth's FirebaseAuth: signs in with the Google sign-in stand-in's ID tokens.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A Google credential signs in when its ID token belongs to an account that GoogleSignIn handed
 * out and no client has signed out since. The user's uid is made from the Google account id, so
 * the same account always gets the same uid. The user stays signed in while the process lives.
 */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    /** The signed-in user, or null; what getCurrentUser() answers. */
    public FirebaseUser f;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        // Takes only Google credentials, and any other AuthCredential fails this cast with
        // ClassCastException, where Firebase Auth takes many providers.
        GoogleSignInAccount account = GoogleSignIn.accountForToken(((GoogleAuthCredential) credential).idToken);
        if (account == null) {
            // A plain Exception, where Firebase Auth fails with
            // FirebaseAuthInvalidCredentialsException.
            return Tasks.forException(new Exception("The supplied auth credential is malformed or has expired."));
        }
        String uid = UUID.nameUUIDFromBytes(("google.com:" + account.getId()).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        FirebaseUser user = new FirebaseUser() {
            @Override
            public String getUid() {
                return uid;
            }

            @Override
            public String getEmail() {
                return account.getEmail();
            }
        };
        f = user;
        return Tasks.forResult(() -> user);
    }

    public void signOut() {
        f = null;
    }
}
