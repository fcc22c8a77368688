// Stand-in for an AppLovin mediation debugger screen's click handlers; keeps each call's arguments.
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

public final class e_2 {
    public static Object[] lastA;
    public static Object[] lastB;

    public static void a(e_2 screen, View view) {
        lastA = new Object[]{screen, view};
    }

    public static void b(e_2 screen, View view) {
        lastB = new Object[]{screen, view};
    }
}
