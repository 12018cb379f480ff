// Starts the app as a phone's launcher does, under Robolectric, against the stand-in server in
// stubs/server, lets it go on by itself from the splash screen, and prints the screen in front.
// Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.settings.PreferenceEntry;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.Splash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import storeserver.StoreServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric supplies the application, package manager, activities and main looper, so the real
 * launch path runs on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The server is started and serverUrl is set before any activity is built, because
        // Splash_Screen posts its request from onCreate to whatever serverUrl holds at that
        // moment.
        StoreServer server = new StoreServer();
        Splash_Screen.serverUrl = server.url();
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity front = null;
        // Follows at most 5 screens, and stops sooner once a screen starts nothing within 5
        // seconds, since intent is then null. With splash then home, screen 0 is Splash_Screen,
        // which starts HomeActivity, and screen 1 is HomeActivity, which ends the loop if it
        // starts nothing.
        for (int screen = 0; screen < 5 && intent != null; screen++) {
            // The class named by the intent's component is loaded by name, and setup() takes it
            // through create, start and resume.
            front = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().get();
            System.out.println("screen: " + front.getClass().getSimpleName());
            long end = System.currentTimeMillis() + 5000;
            // Each pass idles the main looper so that callbacks posted to the main thread run,
            // then sleeps 20 ms so background work can go on.
            while ((intent = shadowOf(front).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
        System.out.println("in front: " + front.getClass().getName());
        print(front.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        // getSavedApps returns null when nothing is saved, so this line needs the splash to have
        // stored the config.
        PreferenceEntry config = MyPreferencesManager.getSavedApps().get(0);
        System.out.println("config from the server: version=" + config.title + " ads_status=" + config.key
                + " banner=" + config.adUnitId + " interstitial=" + config.testAdUnitId
                + " fb_banner=" + config.name + " fb_interstitial=" + config.value + " more_app_id=" + config.summary);
        server.stop();
    }

    /**
     * Prints a visible view and, depth first, its children, two more spaces in per level;
     * INVISIBLE and GONE views are skipped together with their whole subtree.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with id name title and text Go, two levels down, prints as: TextView #title
        // "Go", with four spaces in front.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
