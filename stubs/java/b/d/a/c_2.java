// Stand-in for the custom tabs intent under its minified name: hands on to androidx.browser's
// CustomTabsIntent. Field a is its intent, a(Context, Uri) launches it.
package b.d.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

public class c_2 {
    public final Intent a;
    public final CustomTabsIntent tabs;

    public c_2(CustomTabsIntent tabs) {
        this.tabs = tabs;
        this.a = tabs.intent;
    }

    public void a(Context context, Uri uri) {
        tabs.launchUrl(context, uri);
    }

    // the builder
    public static class a_2 {
        public final CustomTabsIntent.Builder builder;

        public a_2(CustomTabsSession session) {
            builder = new CustomTabsIntent.Builder(session);
        }

        public c_2 a() {
            return new c_2(builder.build());
        }
    }
}
