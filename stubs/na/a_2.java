// Stand-in for an ads SDK's per-activity start call; there is no ad SDK here, so it does nothing.
package na;

import android.app.Activity;

public final class a_2 {
    public static void a(Activity activity) {
    }
}
