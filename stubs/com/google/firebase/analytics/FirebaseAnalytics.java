// Stand-in for Firebase Analytics: one analytics client for the process.
package com.google.firebase.analytics;

import android.content.Context;

import com.google.android.gms.internal.measurement.p1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final p1_2 a = new p1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }
}
