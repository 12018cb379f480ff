// Stand-in for the AdMob SDK under its minified name (ads are not served here): InterstitialAd, which
// shows nothing: c sets the unit id, a loads, b sets the listener.
package c.d.b.b.a;

import android.content.Context;

public class l {
    public l(Context context) {
    }

    public void c(String adUnitId) {
    }

    public void a(e_2 request) {
    }

    public void b(c_2 listener) {
    }
}
