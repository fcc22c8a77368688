// Stand-in for the Remote Config object: its context, executor, defaults, fetch handler and activated config.
package remoteconfig;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.b_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import config.FetchResult;

public final class ConfigManager {
    public final Context a;
    public final Executor executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "remote-config");
        thread.setDaemon(true);
        return thread;
    });
    public final ConfigCacheClient f = new ConfigCacheClient();
    public final ConfigCacheClient activatedConfigsCache = new ConfigCacheClient();
    public final b_2 g;

    public ConfigManager(Context context) {
        a = context;
        g = new b_2(context, executor);
    }

    /** The activated value of key, else its default, else "" (a key absent from both). */
    public String getString(String key) {
        for (ConfigCacheClient cache : new ConfigCacheClient[] {activatedConfigsCache, f}) {
            FetchResult config = cache.b().getResult();
            if (config != null && config.configs.has(key)) return config.configs.optString(key);
        }
        return "";
    }
}
