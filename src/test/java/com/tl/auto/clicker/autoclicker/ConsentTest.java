/*
 * Robolectric tests of the consent check that Phawk_MainActivity runs. Before each test the static
 * ConsentInformation.instance is cleared, an object is taken through d, and user_status is set
 * true in the com.example.consentsdk preferences. Each test sets status, inEeaOrUnknown or failure
 * on that object, opens the screen, and then checks ads_preference, user_status, whether
 * ConsentManager's progress dialog is showing, and isDone in consentpreff.
 */
package com.tl.auto.clicker.autoclicker;

import android.content.Context;
import android.content.SharedPreferences;

import app.consent.ConsentManager;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {
    Context context = RuntimeEnvironment.getApplication();
    SharedPreferences consent = context.getSharedPreferences("com.example.consentsdk", 0);
    ConsentInformation information;

    @Before
    public void userAskedBefore() {
        // instance is static, so it is cleared here, which keeps values set by one test from still
        // being on it in the next.
        ConsentInformation.instance = null;
        information = ConsentInformation.d(context);
        // commit writes at once, so the value is stored before the activity reads it.
        consent.edit().putBoolean("user_status", true).commit();
    }

    // Opens the permissions screen and lets the consent answer arrive
    void openPermissionsScreen() {
        Robolectric.buildActivity(Phawk_MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    boolean done() {
        // The default is false, so a missing key counts as not done.
        return context.getSharedPreferences("consentpreff", 0).getBoolean("isDone", false);
    }

    @Test
    public void nonPersonalizedConsentIsStoredAndTheCheckIsDone() {
        information.status = ConsentStatus.NON_PERSONALIZED;
        information.inEeaOrUnknown = true;
        openPermissionsScreen();

        // The default passed is the opposite of the value expected, so the check passes only if
        // the key was stored as false, not merely absent. The same pattern is used in the checks
        // below.
        assertFalse(consent.getBoolean("ads_preference", true));
        assertTrue(consent.getBoolean("user_status", false));
        assertFalse(ConsentManager.ProgressHolder.dialog.isShowing());
        assertTrue(done());
    }

    @Test
    public void personalizedAllowsPersonalizedAds() {
        information.status = ConsentStatus.PERSONALIZED;
        openPermissionsScreen();

        assertTrue(consent.getBoolean("ads_preference", false));
        // user_status was true from setup, so this passes only if the check rewrote it as false.
        assertFalse(consent.getBoolean("user_status", true));
        assertTrue(done());
    }

    @Test
    public void unknownInTheEeaAsksThroughTheForm() {
        information.status = ConsentStatus.UNKNOWN;
        information.inEeaOrUnknown = true;
        openPermissionsScreen();

        // the form closed with no choice made, so personalized ads are not allowed
        assertFalse(consent.getBoolean("ads_preference", true));
        assertFalse(ConsentManager.ProgressHolder.dialog.isShowing());
        assertTrue(done());
    }

    @Test
    public void failedRequestStillEndsTheCheck() {
        information.failure = "no network";
        openPermissionsScreen();

        // On failure ads_preference is not written at all.
        assertFalse(consent.contains("ads_preference"));
        assertFalse(consent.getBoolean("user_status", true));
        assertTrue(done());
    }

    @Test
    public void noConsentCheckUnlessTheUserWasAskedBefore() {
        // Overrides the true stored by setup, so this screen runs as for a user not asked before.
        consent.edit().putBoolean("user_status", false).commit();
        Robolectric.buildActivity(Phawk_MainActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertFalse(ConsentManager.ProgressHolder.dialog.isShowing());
        assertFalse(done());
    }
}
