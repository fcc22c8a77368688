// Stand-in for the AppLovin SDK's activity lifecycle helper (its activity-created callback only).
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
