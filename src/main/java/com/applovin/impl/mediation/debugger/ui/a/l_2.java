/*
 * Click listener that forwards its three captured objects, cast to c_2, n_2 and the b.a a_2 type,
 * together with the clicked item and its view, to c_2.d, so construction must supply them in that
 * order.
 */
package com.applovin.impl.mediation.debugger.ui.a;

public final class l_2 implements com.applovin.impl.mediation.debugger.ui.d.d_2.a_2 {
    public final Object screen;
    public final Object sdk;
    public final Object adUnit;

    public l_2(Object screen, Object sdk, Object adUnit) {
        this.screen = screen;
        this.sdk = sdk;
        this.adUnit = adUnit;
    }

    @Override
    public final void onClick(com.applovin.impl.mediation.debugger.ui.d.a_2 debuggerListItem, com.applovin.impl.mediation.debugger.ui.d.c_2 debuggerListItemView) {
        c_2.d((c_2) screen, (com.applovin.impl.sdk.n_2) sdk, (com.applovin.impl.mediation.debugger.b.a.a_2) adUnit, debuggerListItem, debuggerListItemView);
    }
}
