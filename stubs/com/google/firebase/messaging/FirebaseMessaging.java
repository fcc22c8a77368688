// Stand-in for Firebase Messaging: a resolved token task and the subscribed topics, kept in memory.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class FirebaseMessaging {
    public static final Set<String> topics = new HashSet<>();
    private static FirebaseMessaging instance;
    public final Task<String> j = Tasks.forResult(UUID.randomUUID().toString());

    public static synchronized FirebaseMessaging getInstance(u7.e_2 app) {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
