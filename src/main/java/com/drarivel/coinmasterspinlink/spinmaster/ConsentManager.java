/*
 * Wraps the UMP consent state in one shared ConsentManager. getInstance creates it lazily with the
 * ConsentInformation for the given context, and displayPrivacyForm opens the privacy options form
 * over an activity.
 */
package com.drarivel.coinmasterspinlink.spinmaster;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {

    public final ConsentInformation consentInformation;

    public static ConsentManager instance;

    public interface ConsentListener {
        void onConsentGatheringComplete(FormError error);
    }

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Only the first call's context is used. Every later call returns that same instance, whatever
     * context it passes.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

    /** Shows the UMP privacy options form; its dismissal needs no follow-up. */
    public void displayPrivacyForm(Activity activity) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, error -> { });
    }

}
