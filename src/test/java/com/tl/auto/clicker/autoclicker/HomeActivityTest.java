/*
 * Robolectric tests of HomeActivity's buttons and of its ad views. open saves a config with the
 * given version and then builds a new home screen, so each screen reads that version. Start and
 * More are checked in two steps: the click must start a view intent in the Chrome package for a
 * result, with a request code for that button, and only the result coming back for that request
 * opens the next screen. Share, rate and privacy are checked by the intents they start.
 */
package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    HomeActivity open(String version) {
        // The first argument is the version; "1" keeps the ad views shown and "0" hides them.
        TestSupport.saveConfig(version, "0", "dev-more-apps");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    // The icon opens the ad page for a result; its return opens the given screen
    void assertAdPageThenScreen(HomeActivity home, int icon, int requestCode, Class<? extends Activity> screen) {
        home.findViewById(icon).performClick();
        // Takes the next intent started for a result, together with its request code.
        ShadowActivity.IntentForResult adPage = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(requestCode, adPage.requestCode);
        assertEquals("com.android.chrome", adPage.intent.getPackage());
        assertEquals(Intent.ACTION_VIEW, adPage.intent.getAction());

        // The result is matched to the pending request by its intent. RESULT_CANCELED with no data
        // is enough for the next screen to open.
        shadowOf(home).receiveResult(adPage.intent, Activity.RESULT_CANCELED, null);
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOpensTheAdPageThenThePermissionsScreen() {
        assertAdPageThenScreen(open("1"), R.id.start, 1001, Phawk_MainActivity.class);
    }

    @Test
    public void moreOpensTheAdPageThenMoreApps() {
        assertAdPageThenScreen(open("1"), R.id.more, 1002, More_App.class);
    }

    @Test
    public void shareRateAndPrivacyOpenTheirLinks() {
        HomeActivity home = open("1");

        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent itself is inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .contains("https://play.google.com/store/apps/details?id=com.tl.auto.clicker.autoclicker"));

        home.findViewById(R.id.rate).performClick();
        // The rate link is compared exactly and uses http, while the share text only has to
        // contain the https store link.
        assertEquals("http://play.google.com/store/apps/details?id=com.tl.auto.clicker.autoclicker",
                shadowOf(home).getNextStartedActivity().getDataString());

        home.findViewById(R.id.privacy).performClick();
        assertEquals("https://policy.example/privacy.html", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionZeroHidesTheAdViews() {
        HomeActivity shown = open("1");
        assertEquals(View.VISIBLE, shown.ads1card.getVisibility());

        // The config is saved again before this build, so "0" applies to the second screen only.
        // GONE, unlike INVISIBLE, also frees the space the views took.
        HomeActivity hidden = open("0");
        assertEquals(View.GONE, hidden.ads1card.getVisibility());
        assertEquals(View.GONE, hidden.ads2.getVisibility());
        assertEquals(View.GONE, hidden.q1.getVisibility());
        assertEquals(View.GONE, hidden.q2.getVisibility());
    }
}
