package com.applovin.impl.mediation.debugger.ui.f;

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
public final class b_2 implements ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentForm.OnConsentFormDismissedListener {
    public final Activity a;
    public final ConsentManager.ConsentListener b;

    public b_2(Activity activity, ConsentManager.ConsentListener listener) {
        this.a = activity;
        this.b = listener;
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(a, this);
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        b.onConsentGatheringComplete(error);
    }
}
