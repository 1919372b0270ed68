// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: topic subscriptions.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import d.d.a.b.n.f0;
import d.d.d.d_2;

import java.util.HashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new HashSet<>();

    public static FirebaseMessaging getInstance(d_2 app) {
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return f0.forResult(null);
    }
}
