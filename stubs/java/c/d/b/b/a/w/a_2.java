// Stand-in for the AdMob SDK under its minified name (ads are not served here): its logger.
package c.d.b.b.a.w;

import android.util.Log;

public class a_2 {
    public static void Z1(String message) {
        Log.w("Ads", message);
    }

    public static void O1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
