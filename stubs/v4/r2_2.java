// Stand-in for the Mobile Ads SDK's initialization manager (the MobileAds singleton).
package v4;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.uu;

public final class r2_2 {
    private static r2_2 instance;
    /** Guards c and d. */
    public final Object a = new Object();
    /** Set while starting. */
    public boolean c;
    /** Set once started. */
    public boolean d;
    public final Object e = new Object();
    public Settings f;

    public static synchronized r2_2 b() {
        if (instance == null) {
            instance = new r2_2();
        }
        return instance;
    }

    /** Creates the settings manager. */
    public void a(Context context) {
        if (f == null) {
            f = new Settings();
        }
    }

    /** Marks the SDK as started. */
    public void d(Context context) {
        synchronized (a) {
            c = false;
            d = true;
        }
    }

    /** The settings manager: takes the status listener and the adapter settings. */
    public static final class Settings {
        public void G0(q2_2 listener) throws RemoteException {
        }

        public void X1(uu settings) throws RemoteException {
        }
    }
}
