// Stand-in for the AppLovin mediation debugger's ad unit detail screen; keeps each call's arguments.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.impl.sdk.n_2;
import com.applovin.mediation.MaxDebuggerWaterfallKeywordsActivity;

public final class c_2 {
    public static Object[] lastB;
    public static Object[] lastD;

    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 item, n_2 sdk, MaxDebuggerWaterfallKeywordsActivity activity) {
        lastB = new Object[]{adUnit, item, sdk, activity};
    }

    public static void d(c_2 screen, n_2 sdk, com.applovin.impl.mediation.debugger.b.a.a_2 adUnit, com.applovin.impl.mediation.debugger.ui.d.a_2 item, com.applovin.impl.mediation.debugger.ui.d.c_2 itemView) {
        lastD = new Object[]{screen, sdk, adUnit, item, itemView};
    }
}
