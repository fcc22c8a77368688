// Stand-in for a Mobile Ads SDK flag; every flag here is off.
package com.google.android.gms.internal.ads;

public final class sm {
    public static final sm a = new sm();
    public static final sm b = new sm();

    public Object d() {
        return Boolean.FALSE;
    }
}
