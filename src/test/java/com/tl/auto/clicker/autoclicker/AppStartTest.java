/*
 * Robolectric tests of the launch path. Before each test a StoreServer is started and
 * Splash_Screen.serverUrl is pointed at it; each test then builds the splash from the package's
 * launch intent and waits for the screen it starts next. One test checks the fetched config saved
 * where MyPreferencesManager.getSavedApps reads it. The other saves a config first, sends the
 * request under a /missing prefix that it expects to fail, and checks that the saved config
 * survives and home still opens.
 */
package com.tl.auto.clicker.autoclicker;

import android.content.Context;
import android.content.Intent;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    StoreServer server;
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new StoreServer();
        // serverUrl is static and one test changes it, so it is reset before every test.
        Splash_Screen.serverUrl = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    Intent launchAndWaitForNextScreen() throws InterruptedException {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class, launch).setup().get();
        Intent[] next = new Intent[1];
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        TestSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launcherFetchesTheConfigAndOpensHome() throws Exception {
        Intent next = launchAndWaitForNextScreen();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // get(0) needs the saved list to have at least one entry.
        app.settings.PreferenceEntry config = MyPreferencesManager.getSavedApps().get(0);
        assertEquals("1", config.title);
        assertEquals("0", config.key);
        assertEquals(TestSupport.BANNER, config.adUnitId);
        assertEquals(TestSupport.INTERSTITIAL, config.testAdUnitId);
        assertEquals(TestSupport.FB_BANNER, config.name);
        assertEquals("dev-more-apps", config.summary);
    }

    @Test
    public void failedConfigRequestKeepsTheSavedConfigAndStillOpensHome() throws Exception {
        TestSupport.saveConfig("0", "1", "saved-before");
        // The request goes to the server URL followed by /missing/static_store/service/app_by_id.
        Splash_Screen.serverUrl = server.url() + "/missing";

        Intent next = launchAndWaitForNextScreen();

        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The summary saved before the launch is still there after the failed request.
        assertEquals("saved-before", MyPreferencesManager.getSavedApps().get(0).summary);
    }
}
