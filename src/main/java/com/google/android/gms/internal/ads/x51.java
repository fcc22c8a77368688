package com.google.android.gms.internal.ads;

/**
 * Holder of the redirect dialog layout: root a, install button b, panel c, app name d.
 */
public final class x51 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public x51(Object root, Object btnInstall, Object panel, Object tvAppName) {
        this.a = root;
        this.b = btnInstall;
        this.c = panel;
        this.d = tvAppName;
    }
}
