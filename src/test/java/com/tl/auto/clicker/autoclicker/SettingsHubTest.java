/*
 * Robolectric tests of the settings hub. They cover where each button leads for config versions
 * "0" and "1", when the ad views show, the start counter, share and rate, and the privacy page.
 * They also cover back-to-exit and the instructions screen. Config version "0" opens each screen
 * directly. Version "1" first opens an ad page for a result, and the returned request code picks
 * the screen.
 */
package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AllSettings;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoSwipeSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_Instruction;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsHubTest {

    /**
     * buttons and screens are parallel arrays: index k of buttons must open screens[k], so both
     * must keep the same order and length.
     */
    int[] buttons = {R.id.autoclick_btn, R.id.swipespeed_btn, R.id.save_btn, R.id.instruction_btn};
    Class<?>[] screens = {Phawk_AutoClickSpeed.class, Phawk_AutoSwipeSpeed.class, Phawk_SaveActivity.class, Phawk_Instruction.class};

    Phawk_AllSettings open(String version) {
        TestSupport.saveConfig(version, "0", "dev-more-apps");
        return Robolectric.buildActivity(Phawk_AllSettings.class).setup().get();
    }

    /**
     * Pops the next started intent from the shadow's queue. If nothing was started, getComponent
     * is called on null and the test fails with a NullPointerException.
     */
    String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A visible rect the same size as the view means the view is not clipped. The positive-size
     * check stops a zero-size view from passing trivially.
     */
    void assertFullyOnScreen(View view) {
        Rect visible = new Rect();
        assertTrue(view.getGlobalVisibleRect(visible));
        assertEquals(view.getWidth(), visible.width());
        assertEquals(view.getHeight(), visible.height());
        assertTrue(visible.width() > 0 && visible.height() > 0);
    }

    @Test
    public void versionZeroOpensEachScreenDirectlyAndHidesTheAds() {
        Phawk_AllSettings hub = open("0");

        for (int k = 0; k < buttons.length; k++) {
            hub.findViewById(buttons[k]).performClick();
            assertEquals(screens[k].getName(), nextScreen(hub));
        }
        hub.findViewById(R.id.more).performClick();
        assertEquals(More_App.class.getName(), nextScreen(hub));
        // With version "0", all five ad views must be GONE.
        for (int ad : new int[] {R.id.relative_ad_bottom, R.id.card_ad_top, R.id.qureka_ads, R.id.ads1, R.id.ads2}) {
            assertEquals(View.GONE, hub.findViewById(ad).getVisibility());
        }
    }

    @Test
    public void versionOneOpensTheAdPageAndItsRequestCodePicksTheScreen() {
        Phawk_AllSettings hub = open("1");
        assertEquals(View.VISIBLE, hub.findViewById(R.id.card_ad_top).getVisibility());
        for (int id : new int[] {R.id.more, R.id.rate, R.id.share, R.id.pp}) {
            View button = hub.findViewById(id);
            // With the top ad card shown, each bottom button is scrolled into view at once
            // (immediate = true), then must be wholly visible.
            button.requestRectangleOnScreen(new Rect(0, 0, button.getWidth(), button.getHeight()), true);
            assertFullyOnScreen(button);
        }

        // These request codes line up with buttons by index.
        int[] codes = {hub.AUTO_CLICK_REQUEST, hub.SWIPE_SPEED_REQUEST, hub.SAVE_REQUEST, hub.INSTRUCTION_REQUEST};
        for (int k = 0; k < buttons.length; k++) {
            hub.findViewById(buttons[k]).performClick();
            // Each click starts an ad page for a result with its own request code and the ad page
            // URL.
            ShadowActivity.IntentForResult adPage = shadowOf(hub).getNextStartedActivityForResult();
            assertEquals(codes[k], adPage.requestCode);
            assertEquals("https://ads.example/", adPage.intent.getDataString());
            // The same intent is also queued as a plain started activity. Popping it here empties
            // that queue, so nextScreen below sees the screen's intent and not the ad page.
            assertEquals(adPage.intent, shadowOf(hub).getNextStartedActivity());

            // Even a cancelled result with the request code leads to the matching screen.
            shadowOf(hub).receiveResult(adPage.intent, Activity.RESULT_CANCELED, null);
            assertEquals(screens[k].getName(), nextScreen(hub));
        }
    }

    @Test
    public void everyStartIsCounted() {
        open("0");
        int first = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("start_cnt", 0);
        open("0");
        int second = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getInt("start_cnt", 0);
        assertEquals(3, first);
        assertEquals(6, second);
    }

    @Test
    public void shareRateAndPrivacyPolicy() {
        Phawk_AllSettings hub = open("0");

        hub.findViewById(R.id.share).performClick();
        // Share starts a chooser, and the actual share intent is in its EXTRA_INTENT. The share
        // text ends with this package's store page.
        Intent share = shadowOf(hub).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.tl.auto.clicker.autoclicker"));

        hub.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=com.tl.auto.clicker.autoclicker", shadowOf(hub).getNextStartedActivity().getDataString());

        hub.findViewById(R.id.pp).performClick();
        assertEquals(Phawk_PrivacyPolicyActivity.class.getName(), nextScreen(hub));
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAStoreApp() {
        Phawk_AllSettings hub = open("0");
        // With only resolvable intents started, the market link finds no handler. The browser
        // registered for the web page is what lets the fallback start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/apps/details?id=com.tl.auto.clicker.autoclicker";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(hub.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        hub.findViewById(R.id.rate).performClick();
        assertEquals(web, shadowOf(hub).getNextStartedActivity().getDataString());
    }

    @Test
    public void backOpensTheExitScreenWhichClosesTheApp() {
        Phawk_AllSettings hub = open("0");
        // Back finishes the hub and starts the exit screen. Built with that same intent, the exit
        // screen finishes at once.
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
        Intent exit = shadowOf(hub).getNextStartedActivity();
        assertEquals(ROBWANN_ExitActivity.class.getName(), exit.getComponent().getClassName());

        ActivityController<ROBWANN_ExitActivity> exitScreen = Robolectric.buildActivity(ROBWANN_ExitActivity.class, exit).setup();
        assertTrue(exitScreen.get().isFinishing());
    }

    @Test
    public void instructionsBackReturns() {
        // With version "0", the bottom ad layout is GONE. The instructions text must appear
        // exactly once and be visible.
        TestSupport.saveConfig("0", "0", "dev-more-apps");
        Phawk_Instruction instructions = Robolectric.buildActivity(Phawk_Instruction.class).setup().get();
        assertEquals(View.GONE, instructions.bottomAdLayout.getVisibility());
        ArrayList<View> text = new ArrayList<>();
        instructions.getWindow().getDecorView().findViewsWithText(text, instructions.getString(R.string.instructions), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, text.size());
        Rect visible = new Rect();
        assertTrue(text.get(0).getGlobalVisibleRect(visible) && visible.height() > 0);

        instructions.findViewById(R.id.back).performClick();
        assertTrue(instructions.isFinishing());
    }
}
