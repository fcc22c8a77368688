// Stand-in for the AppLovin mediation debugger's ad unit list screen; keeps each call's arguments.
package com.applovin.impl.mediation.debugger.ui.a;

import java.util.List;

import com.applovin.impl.mediation.debugger.ui.d.a_2;
import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.n_2;

public final class d_2 {
    public static Object[] lastA;

    public static void a(d_2 screen, List list, n_2 sdk, a_2 item, c_2 itemView) {
        lastA = new Object[]{screen, list, sdk, item, itemView};
    }
}
