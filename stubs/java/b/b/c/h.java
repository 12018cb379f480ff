// Stand-in for the support library's base activity under its minified name: the screens use only
// what android.app.Activity has.
package b.b.c;

import android.app.Activity;

public class h extends Activity {
}
