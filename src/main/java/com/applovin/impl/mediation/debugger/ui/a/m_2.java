package com.applovin.impl.mediation.debugger.ui.a;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/**
 * One holder serves both callbacks. onClick reads first, second, third as d_2, a List and n_2,
 * while then reads them as a ConfigManager and two tasks, so only one use fits any given instance.
 */
public final class m_2 implements com.applovin.impl.mediation.debugger.ui.d.d_2.a_2, Continuation {
    public final Object first;
    public final Object second;
    public final Object third;

    public m_2(Object first, Object second, Object third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 view) {
        d_2.a((d_2) first, (List) second, (com.applovin.impl.sdk.n_2) third, item, view);
    }

    @Override
    public final Object then(Task task) {
        remoteconfig.ConfigManager configManager = (remoteconfig.ConfigManager) first;
        Task configTask = (Task) second;
        Task remoteConfigTask = (Task) third;
        // A failed or null fetch resolves to false rather than to an error.
        if (!configTask.isSuccessful() || configTask.getResult() == null) {
            return Tasks.forResult(Boolean.FALSE);
        }
        config.FetchResult newConfig = (config.FetchResult) configTask.getResult();
        // When the current config could not be read, the new config is activated without comparing
        // fetch times.
        if (!remoteConfigTask.isSuccessful()) {
            Task fetchTask = configManager.activatedConfigsCache.put(newConfig);
            callbacks.ContinuationCallback continuationCallback = new callbacks.ContinuationCallback(configManager);
            return fetchTask.continueWith(configManager.executor, continuationCallback);
        }
        config.FetchResult oldConfig = (config.FetchResult) remoteConfigTask.getResult();
        // Nothing to activate when the new config has the same fetch time as the current one.
        if (oldConfig != null && newConfig.fetchTime.equals(oldConfig.fetchTime)) {
            return Tasks.forResult(Boolean.FALSE);
        }
        Task fetchTask = configManager.activatedConfigsCache.put(newConfig);
        callbacks.ContinuationCallback continuationCallback = new callbacks.ContinuationCallback(configManager);
        return fetchTask.continueWith(configManager.executor, continuationCallback);
    }
}
