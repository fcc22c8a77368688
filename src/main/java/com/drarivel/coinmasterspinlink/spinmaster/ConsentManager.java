package com.drarivel.coinmasterspinlink.spinmaster;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

public final class ConsentManager {

    public final ConsentInformation consentInformation;

    public static ConsentManager instance;

    public interface ConsentListener {

    }

    public ConsentManager(Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * Later calls ignore their context argument; the first call's context builds the one shared
     * instance.
     */
    public static ConsentManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsentManager(context);
        }
        return instance;
    }

}
