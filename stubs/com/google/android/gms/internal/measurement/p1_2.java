// Stand-in for the analytics client: runs its jobs at once and keeps the logged event names in memory.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public final class p1_2 {
    public final List<String> events = new ArrayList<>();

    public void f(Runnable job) {
        job.run();
    }
}
