package com.tl.auto.clicker.autoclicker;

import android.os.Looper;

import app.settings.PreferenceEntry;

import com.google.gson.Gson;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

// Shared by the tests: the ad ids of stubs/server/store.json, a saved config, waiting on the main looper
public class TestSupport {
    public static final String BANNER = "ca-app-pub-0000000000000000/1111111111";
    public static final String INTERSTITIAL = "ca-app-pub-0000000000000000/2222222222";
    public static final String FB_BANNER = "000000000000000_111111111111111";
    public static final String FB_INTERSTITIAL = "000000000000000_222222222222222";

    // Opens the preferences as Splash_Screen does and saves a config entry as SplashJsonHandler does
    public static void saveConfig(String version, String adsStatus, String moreAppId) {
        MyPreferencesManager.preferences = RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0);
        MyPreferencesManager.editor = MyPreferencesManager.preferences.edit();
        ArrayList<PreferenceEntry> entries = new ArrayList<>();
        entries.add(new PreferenceEntry("1", "success", "app", adsStatus, BANNER, INTERSTITIAL, FB_BANNER,
                FB_INTERSTITIAL, "native", "native", "unity", version, moreAppId, "none"));
        MyPreferencesManager.editor.putString("Applists", new Gson().toJson(entries)).commit();
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        boolean done;
        while (!(done = condition.getAsBoolean()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done);
    }
}
