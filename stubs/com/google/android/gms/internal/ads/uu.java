// Stand-in for the Mobile Ads SDK's adapter settings.
package com.google.android.gms.internal.ads;

public final class uu {
}
