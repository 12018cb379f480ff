// Stand-in for the AdMob SDK under its minified name (ads are not served here): InterstitialAd: c sets the unit
// id, a loads, b sets the listener.
package c.d.b.b.a;

import android.content.Context;

public class l {
    public String adUnitId;
    public c_2 listener;
    public boolean loaded;

    public l(Context context) {
    }

    public void c(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(e_2 request) {
        loaded = true;
    }

    public void b(c_2 listener) {
        this.listener = listener;
    }
}
