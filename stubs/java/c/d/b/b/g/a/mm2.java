// Stand-in for the AdMob SDK under its minified name (ads are not served here): the initialisation listener.
package c.d.b.b.g.a;

import android.content.Context;

public class mm2 {
    public mm2(nm2 manager, Context context) {
    }
}
