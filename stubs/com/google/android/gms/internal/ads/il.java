// Stand-in for the Mobile Ads SDK's flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class il {
    public static final sm y9 = new sm();

    /** Loads the flags; the stand-in has none to load. */
    public static void a(Context context) {
    }
}
