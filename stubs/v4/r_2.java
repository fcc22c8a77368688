// Stand-in for the Mobile Ads SDK's client singletons, of which only the flag store c is used.
package v4;

import com.google.android.gms.internal.ads.sm;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final Flags c = new Flags();

    public static final class Flags {
        /** Returns the flag's value. */
        public Object a(sm flag) {
            return flag.d();
        }
    }
}
