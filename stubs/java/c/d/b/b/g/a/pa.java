// Stand-in for the AdMob SDK under its minified name (ads are not served here): its app id holder.
package c.d.b.b.g.a;

import android.content.Context;

public class pa {
    public static pa a;
    public void b(Context context, String appId) {
    }
}
