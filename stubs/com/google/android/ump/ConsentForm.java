// Stand-in for the User Messaging Platform's ConsentForm (its dismissed listener only).
package com.google.android.ump;

public final class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
