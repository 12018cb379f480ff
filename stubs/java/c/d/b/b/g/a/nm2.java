// Stand-in for the AdMob SDK under its minified name (ads are not served here): the settings manager singleton.
package c.d.b.b.g.a;

import android.content.Context;

public class nm2 {
    public static final nm2 instance = new nm2();

    public final Object c_4 = new Object();
    public boolean e;
    public boolean f;
    public fl2 d;
    public om2 i;

    public static nm2 c() {
        return instance;
    }

    public void b(Context context) {
        if (d == null) {
            d = new fl2();
        }
    }

    public String a() {
        return "0";
    }
}
