// Stand-in for the analytics "log event" job: records the event name on its client and logs it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

public final class l2_2 implements Runnable {
    private final p1_2 client;
    private final String name;

    public l2_2(p1_2 client, String origin, String name, Bundle params, boolean flag) {
        this.client = client;
        this.name = name;
    }

    @Override
    public void run() {
        client.events.add(name);
        Log.i("FirebaseAnalytics", "Logged event: " + name);
    }
}
