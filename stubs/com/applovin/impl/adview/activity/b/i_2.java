// Stand-in for Remote Config's activate: runs m_2 over the fetched and the activated config.
package com.applovin.impl.adview.activity.b;

import com.applovin.impl.mediation.debugger.ui.a.m_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import config.FetchResult;
import remoteconfig.ConfigManager;

public final class i_2 implements SuccessContinuation<Void, Boolean> {
    private final ConfigManager config;

    public i_2(ConfigManager config) {
        this.config = config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Task<Boolean> then(Void unused) {
        Task<FetchResult> fetched = config.g.e.b();
        Task<FetchResult> activated = config.activatedConfigsCache.b();
        // whenAll fails if either read fails; Remote Config's activate waits with whenAllComplete
        // instead.
        return Tasks.whenAll(fetched, activated).continueWithTask(config.executor, new m_2(config, fetched, activated));
    }
}
