// Stand-in for Remote Config's "apply settings" job: stores the minimum fetch interval in the fetch metadata.
package i9;

import java.util.concurrent.Callable;

import remoteconfig.ConfigManager;

public final class d_2 implements Callable<Void> {
    private final ConfigManager config;
    private final j_2 settings;

    public d_2(ConfigManager config, j_2 settings) {
        this.config = config;
        this.settings = settings;
    }

    @Override
    public Void call() {
        config.g.g.a.edit().putLong("minimum_fetch_interval_in_seconds", settings.b).commit();
        return null;
    }
}
