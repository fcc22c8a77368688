/*
 * Splash activity. onCreate starts the ads SDK once per process and sends a consent info update
 * request whose results go to listeners built around this activity. navigateIfReady waits for the
 * ready flag, then moves on once per start cycle: to MainActivity after a 2000 ms delay if the
 * "agree" preference is set, or straight to PrivacyScreen otherwise. onStart retries navigation,
 * and onStop cancels a pending delayed start and re-arms it.
 */
package com.drarivel.coinmasterspinlink.spinmaster;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b40;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.uu;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentRequestParameters;

import listener.ConsentInfoFailureListener;
import listener.ConsentInfoSuccessListener;
import listener.SplashConsentListener;

import v4.o2_2;
import v4.p2_2;
import v4.q2_2;
import v4.r2_2;
import v4.r_2;

public class FirstScreen extends androidx.appcompat.app.AppCompatActivity {
    /**
     * Main-thread handler that holds the delayed MainActivity start, so onStop can drop it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Gate read by navigateIfReady. This class only reads it and never sets it.
     */
    public Boolean ready = Boolean.FALSE;
    /**
     * Stops a second navigation while one is posted or done. onStop resets it.
     */
    public Boolean navigated = Boolean.FALSE;


    public final void navigateIfReady() {
        if (!this.ready) {
            return;
        }

        if (this.navigated) {
            return;
        }
        // Set before the branch, so a call during the 2000 ms delay returns early instead of
        // posting a second start.
        this.navigated = Boolean.TRUE;

        // Reads the key that PrivacyScreen writes on its agree click. A missing key reads as
        // false, so a first run goes to PrivacyScreen.
        boolean isAgree = getSharedPreferences("spin", Context.MODE_PRIVATE).getBoolean("agree", false);

        if (isAgree) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(new Intent(FirstScreen.this, MainActivity.class));
                    // finish runs inside the delayed task, so the splash stays visible for the
                    // whole delay and is dropped from the back stack once MainActivity starts.
                    finish();

                }
            }, 2000);
        } else {
            startActivity(new Intent(this, PrivacyScreen.class));
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_activity);

        r2_2 mobileAds = r2_2.b();

        // Start the ads SDK only if it is neither starting nor started yet
        initialization:
        {
            // Flag c is set under lock a before any work, so a later pass through this block in
            // the same process exits at the first check. A set d also exits.
            synchronized (mobileAds.a) {
                if (mobileAds.c) {
                    break initialization;
                }
                if (mobileAds.d) {
                    break initialization;
                }
                mobileAds.c = true;
            }
            synchronized (mobileAds.e) {
                // A RemoteException here goes to b40.h, and setup still continues with il.a and
                // the thread choice below.
                try {
                    mobileAds.a(this);
                    mobileAds.f.G0(new q2_2(mobileAds));
                    mobileAds.f.X1(new uu());
                } catch (RemoteException remoteException) {
                    b40.h("MobileAdsSettingManager initialization failed", remoteException);
                }
                il.a(this);
                // One of three paths runs: o2_2 on u30.a, p2_2 on u30.b, or mobileAds.d directly
                // on this thread.
                if (((Boolean) sm.a.d()).booleanValue() && ((Boolean) r_2.d.c.a(il.y9)).booleanValue()) {
                    b40.b("Initializing on bg thread");
                    u30.a.execute(new o2_2(mobileAds, this));
                } else if (((Boolean) sm.b.d()).booleanValue() && ((Boolean) r_2.d.c.a(il.y9)).booleanValue()) {
                    u30.b.execute(new p2_2(mobileAds, this));
                } else {
                    b40.b("Initializing on calling thread");
                    mobileAds.d(this);
                }
            }
        }


        ConsentManager consentManager = ConsentManager.getInstance(this);
        SplashConsentListener listener = new SplashConsentListener(this);

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build();
        ConsentRequestParameters parameters = new ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build();
        ConsentInfoSuccessListener successListener = new ConsentInfoSuccessListener(this, listener);
        ConsentInfoFailureListener failureListener = new ConsentInfoFailureListener(listener);
        // The update completes asynchronously. Success is handled by successListener, which also
        // holds this activity and the SplashConsentListener, and failure is handled by
        // failureListener.
        consentManager.consentInformation.requestConsentInfoUpdate(this, parameters, successListener, failureListener);

        na.a_2.a(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs on every start, which restores navigation after onStop cancelled it.
        navigateIfReady();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed MainActivity start.
        handler.removeCallbacksAndMessages(null);
        // The pending navigation was cancelled, so allow it again on the next start
        navigated = Boolean.FALSE;
    }
}
