// Stand-in for the Remote Config component: holds the app's config object.
package i9;

import android.content.Context;

import remoteconfig.ConfigManager;

public final class l_2 {
    private final ConfigManager config;

    public l_2(Context context) {
        config = new ConfigManager(context);
    }

    public ConfigManager b() {
        return config;
    }
}
