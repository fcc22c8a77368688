// Stand-in for the transport event store (SQLite) used by k_2: its debug log.
package logging;

import android.util.Log;

public final class LogHelper {
    /** Logs format with its %n replaced by value. */
    public static void debug(int value, String tag, String format) {
        Log.d(tag, format.replace("%n", String.valueOf(value)));
    }
}
