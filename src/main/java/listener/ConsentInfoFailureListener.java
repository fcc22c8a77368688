/*
 * Passes the FormError from a failed consent-info update straight to the ConsentListener, the same
 * callback ConsentInfoSuccessListener fires when its form is dismissed, so both paths end in one
 * place.
 */
package listener;

import com.drarivel.coinmasterspinlink.spinmaster.ConsentManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent info update failure: consent gathering ends with the error.
 */
public final class ConsentInfoFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager.ConsentListener listener;

    public ConsentInfoFailureListener(ConsentManager.ConsentListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        listener.onConsentGatheringComplete(error);
    }
}
