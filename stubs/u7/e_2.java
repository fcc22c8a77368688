// Stand-in for the Firebase app object: one per application, handing out its components.
package u7;

import android.app.ActivityThread;
import android.app.Application;

public final class e_2 {
    private static e_2 instance;
    private final Application app;
    private final i9.l_2 remoteConfig;

    private e_2(Application app) {
        this.app = app;
        remoteConfig = new i9.l_2(app);
    }

    /** The app object of the running application (a new application, as in each test, gets a new one). */
    public static synchronized e_2 c() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.app != current) instance = new e_2(current);
        return instance;
    }

    public <T> T b(Class<T> component) {
        return component.cast(remoteConfig);
    }
}
