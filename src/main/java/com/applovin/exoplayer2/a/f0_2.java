package com.applovin.exoplayer2.a;

import com.drarivel.coinmasterspinlink.spinmaster.ConsentManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Consent info update failure: consent gathering ends with the error.
 */
public final class f0_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final ConsentManager.ConsentListener a;

    public f0_2(ConsentManager.ConsentListener listener) {
        this.a = listener;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        a.onConsentGatheringComplete(error);
    }
}
