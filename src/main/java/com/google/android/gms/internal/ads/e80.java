package com.google.android.gms.internal.ads;

/**
 * Holder of the tip/FAQ list layout: root a, back button b, guide header c, header d, list n, header text o.
 */
public final class e80 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object n;
    public final Object o;

    public e80(Object root, Object btnBack, Object headerGuide, Object layoutHeader, Object rvData, Object tvTopHeader) {
        this.a = root;
        this.b = btnBack;
        this.c = headerGuide;
        this.d = layoutHeader;
        this.n = rvData;
        this.o = tvTopHeader;
    }
}
