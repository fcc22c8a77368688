package listener;

import android.app.Activity;

import com.drarivel.coinmasterspinlink.spinmaster.ConsentManager;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Consent info update success: loads and shows the consent form if one is required, and tells the
 * listener when the form is dismissed (or at once when none is required).
 */
public final class ConsentInfoSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ConsentManager.ConsentListener listener;

    public ConsentInfoSuccessListener(Activity activity, ConsentManager.ConsentListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, this);
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        listener.onConsentGatheringComplete(error);
    }
}
