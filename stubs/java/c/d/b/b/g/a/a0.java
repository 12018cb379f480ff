// Stand-in for the AdMob SDK under its minified name (ads are not served here): its flag registry; y2 lets
// initialisation run.
package c.d.b.b.g.a;

import android.content.Context;

public class a0 {
    public static final p<Boolean> y2 = new p<>(true);

    public static void a(Context context) {
    }
}
