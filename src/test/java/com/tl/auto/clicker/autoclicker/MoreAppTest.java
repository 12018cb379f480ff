/*
 * Robolectric tests of the screen that lists other store apps, and of the privacy policy screen.
 * Each test runs its own StoreServer and points the static Splash_Screen.serverUrl at it. A config
 * saved through TestSupport then picks the ad network and the more-apps id before each activity is
 * built. The list loads off the main thread, so the tests poll with TestSupport.waitFor until
 * rows, icons or log entries appear.
 */
package com.tl.auto.clicker.autoclicker;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import storeserver.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    StoreServer server;

    @Before
    public void startServer() throws Exception {
        server = new StoreServer();
        // serverUrl is static and outlives a test, so it is set again here; the failed-request
        // test changes it to a bad path.
        Splash_Screen.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The config has to be saved before the activity is built, because setup() runs create, start
     * and resume, and the screen reads its settings then. The config version is always "1" here.
     */
    More_App open(String adsStatus, String moreAppId) {
        TestSupport.saveConfig("1", adsStatus, moreAppId);
        return Robolectric.buildActivity(More_App.class).setup().get();
    }

    @Test
    public void listsTheStoreAppsAndOpensTheTappedOne() throws Exception {
        More_App moreApp = open("0", "dev-more-apps");
        RecyclerView list = moreApp.appRecyclerView;
        // With the "dev-more-apps" id the served data yields two rows. Row 1 is "Timer", and the
        // icon in row 0 loads later than its row.
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        TextView name = list.getChildAt(1).findViewById(R.id.moreApp_name2);
        assertEquals("Timer", name.getText().toString());
        ImageView icon = list.getChildAt(0).findViewById(R.id.moreapp_img2);
        TestSupport.waitFor(() -> icon.getDrawable() != null);

        name.performClick();
        Intent open = shadowOf(moreApp).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=example.timer", open.getDataString());

        // With checkActivities(true), Robolectric starts only intents that some activity resolves.
        // Nothing handles the store page here, so the second tap must not throw and must start
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        name.performClick();
        assertNull(shadowOf(moreApp).getNextStartedActivity());

        moreApp.Back.performClick();
        assertTrue(moreApp.isFinishing());
    }

    @Test
    public void unknownIdOrFailedRequestListsNothing() throws Exception {
        More_App unknown = open("0", "nobody");
        // The end of the request is detected by an entry under log tag "123". The list is checked
        // only after that entry appears.
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("123").isEmpty());
        assertEquals(0, unknown.appAdapter.getItemCount());

        // Old log entries would satisfy the next wait at once, so the log is cleared before each
        // new request.
        ShadowLog.clear();
        Splash_Screen.serverUrl = server.url() + "/missing";
        More_App failed = open("0", "dev-more-apps");
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("123").isEmpty());
        assertEquals(0, failed.appAdapter.getItemCount());

        ShadowLog.clear();
        Splash_Screen.serverUrl = server.url();
        TestSupport.saveConfig("1", "0", "dev-more-apps");
        // Removing the "Applists" entry leaves the screen with no saved config at all.
        MyPreferencesManager.editor.remove("Applists").commit();
        More_App noConfig = Robolectric.buildActivity(More_App.class).setup().get();
        TestSupport.waitFor(() -> !ShadowLog.getLogsForTag("123").isEmpty());
        assertEquals(0, noConfig.appAdapter.getItemCount());
    }

    @Test
    public void adsStatusZeroShowsAdMobOtherwiseFacebook() {
        More_App adMob = open("0", "dev-more-apps");
        LinearLayout container = adMob.findViewById(R.id.main_banner_container);
        // Ads status "0" puts an AdMob banner first in the container, with the banner unit id, and
        // its a(request) call has set loaded.
        c.d.b.b.a.h banner = (c.d.b.b.a.h) container.getChildAt(0);
        assertEquals(TestSupport.BANNER, banner.adUnitId);
        assertTrue(banner.loaded);

        More_App facebook = open("1", "dev-more-apps");
        AdView fbBanner = (AdView) ((LinearLayout) facebook.findViewById(R.id.main_banner_container)).getChildAt(0);
        assertEquals(TestSupport.FB_BANNER, fbBanner.placementId);
        assertTrue(fbBanner.loaded);
    }

    @Test
    public void privacyPolicyLoadsThePolicyWithItsBanner() {
        // Version "1" and ads status "1" give a Facebook banner under the policy page.
        TestSupport.saveConfig("1", "1", "dev-more-apps");
        Phawk_PrivacyPolicyActivity policy = Robolectric.buildActivity(Phawk_PrivacyPolicyActivity.class).setup().get();

        assertEquals("https://policy.example/privacy.html", shadowOf(policy.wv).getLastLoadedUrl());
        AdView banner = (AdView) ((LinearLayout) policy.findViewById(R.id.main_banner_container)).getChildAt(0);
        assertEquals(TestSupport.FB_BANNER, banner.placementId);
    }
}
