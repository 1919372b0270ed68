// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import d.d.a.b.n.f0;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return instance;
    }

    /** No message is ever sent here, so the subscription completes and nothing more. */
    public Task<Void> subscribeToTopic(String topic) {
        return f0.forResult(null);
    }
}
