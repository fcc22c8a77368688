/*
 * Privacy consent screen. The agree button reports whether a fixed game package is installed,
 * stores agree=true in the "spin" preferences, and then either opens MainActivity or, on a first
 * tap without that package, adds TutorialFragment and stays open. The privacy button opens an
 * external policy page through an implicit VIEW intent.
 */
package com.drarivel.coinmasterspinlink.spinmaster;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.internal.measurement.l2_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.Pair;

public class PrivacyScreen extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacy_screen_activity);

        findViewById(R.id.agree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = PrivacyScreen.this;
                // The package counts as installed when getPackageInfo returns, and as absent when
                // it throws NameNotFoundException.
                boolean gameInstalled = true;
                try {
                    context.getPackageManager().getPackageInfo("com.moonactive.coinmaster", 0);
                } catch (PackageManager.NameNotFoundException unused) {
                    gameInstalled = false;
                }

                if (gameInstalled) {
                    // Only the installed case also reports to AppEventsLogger. Both cases send
                    // exactly one Firebase event, game_installed or game_not_installed.
                    AppEventsLogger eventsLogger = AppEventsLogger.newLogger(PrivacyScreen.this);
                    // The logger call runs only when CrashShieldHandler.isObjectCrashing returns false;
                    // any Throwable goes to CrashShieldHandler.handleThrowable instead of escaping the click.
                    if (!CrashShieldHandler.isObjectCrashing(eventsLogger)) {
                        try {
                            eventsLogger.logEvent("game_installed");
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(th, eventsLogger);
                        }
                    }
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(PrivacyScreen.this);
                    p1_2 analyticsClient = analytics.a;
                    analyticsClient.f(new l2_2(analyticsClient, null, "game_installed", null, false));
                } else {
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(PrivacyScreen.this);
                    p1_2 analyticsClient = analytics.a;
                    analyticsClient.f(new l2_2(analyticsClient, null, "game_not_installed", null, false));
                }

                SharedPreferences sharedPreferences = getSharedPreferences("spin", MODE_PRIVATE);
                // apply writes asynchronously. FirstScreen later reads this key and skips this
                // screen.
                sharedPreferences.edit().putBoolean("agree", true).apply();

                // Read before the tutorial flag is written below, so the first tap without the
                // package sees false.
                boolean tutorialDisplayed = sharedPreferences.getBoolean("is_tutorial_displayed", false);

                // A second lookup of the same package decides the navigation, independently of
                // gameInstalled.
                boolean isInstalled = false;
                try {
                    context.getPackageManager().getPackageInfo("com.moonactive.coinmaster", 0);
                    isInstalled = true;
                } catch (PackageManager.NameNotFoundException unused) {
                }

                // Outcomes are checked in order: package installed goes to MainActivity, else an
                // already shown tutorial goes to MainActivity, else the tutorial is added and the
                // activity stays open.
                if (isInstalled) {
                    finish();
                    startActivity(new Intent(context, MainActivity.class));
                } else if (tutorialDisplayed) {
                    finish();
                    startActivity(new Intent(context, MainActivity.class));
                } else {
                    // Written before the fragment is added, so the next tap takes the MainActivity
                    // branch.
                    sharedPreferences.edit().putBoolean("is_tutorial_displayed", true).apply();

                    Fragment fragment = new TutorialFragment();
                    fragment.setArguments(BundleKt.bundleOf(new Pair<>("arg_is_show_first_time", true)));

                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // Adds the fragment into the R.id.fragment_tutorial container with no tag.
                    // commit schedules the change rather than running it at once.
                    transaction.add(R.id.fragment_tutorial, fragment, null);
                    transaction.commit();
                }
            }
        });


        findViewById(R.id.privacy_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String internalPrivacyScreen = "https://privacy-policy.example/privacy.html";

                    // If no installed activity handles this intent, startActivity throws
                    // ActivityNotFoundException, which is only printed.
                    Intent i = new Intent("android.intent.action.VIEW", Uri.parse(internalPrivacyScreen));
                    startActivity(i);

                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
