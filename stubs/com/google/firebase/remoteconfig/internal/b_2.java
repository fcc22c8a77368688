// Stand-in for Remote Config's fetch handler: executor, fetched-config cache, metadata, headers and the config URL.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class b_2 {
    /** Default minimum fetch interval in seconds (12 hours). */
    public static final long i = 43200L;

    public final Executor c;
    public final ConfigCacheClient e = new ConfigCacheClient();
    public final Metadata g;
    public final Map<String, String> h = new HashMap<>();
    /** The setting remote_config_url: where the entries are fetched from. */
    public final String url;

    public b_2(Context context, Executor executor) {
        c = executor;
        g = new Metadata(context.getSharedPreferences("remote_config_metadata", Context.MODE_PRIVATE));
        url = context.getString(context.getResources().getIdentifier("remote_config_url", "string", context.getPackageName()));
    }

    public static final class Metadata {
        public final SharedPreferences a;

        Metadata(SharedPreferences prefs) {
            a = prefs;
        }
    }
}
