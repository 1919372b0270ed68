// Stand-in for Google Sign-In's GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    /**
     * The activity is ignored and not kept.
     */
    public GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        this.options = options;
    }

    /** The sign-in screen's intent, with what the options ask; its result carries the extras that GoogleSignIn reads. */
    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN")
                .putExtra("server_client_id", options.serverClientId)
                .putExtra("request_email", options.emailRequested);
    }

    /** Ends the Google session: the accounts handed out so far no longer sign in to Firebase. */
    public Task<Void> signOut() {
        GoogleSignIn.signedIn.clear();
        return Tasks.forResult(null);
    }
}
