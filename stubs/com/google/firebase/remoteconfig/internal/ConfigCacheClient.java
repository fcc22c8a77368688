// Stand-in for Remote Config's config cache: one config container kept in memory.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.FetchResult;

public final class ConfigCacheClient {
    private FetchResult config;

    /** Get: the stored container, or null. */
    public synchronized Task<FetchResult> b() {
        return Tasks.forResult(config);
    }

    /** Put. */
    public synchronized Task<FetchResult> d(FetchResult config) {
        this.config = config;
        return Tasks.forResult(config);
    }

    public Task<FetchResult> put(FetchResult config) {
        return d(config);
    }
}
