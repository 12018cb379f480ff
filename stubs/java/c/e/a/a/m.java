// Stand-in for android-async-http's RequestParams under its minified name: b holds the form
// fields, a(handler) makes the request body.
package c.e.a.a;

import com.loopj.android.http.RequestParams;

import d.a.a.a.j;

import java.io.IOException;
import java.util.Map;

public class m extends RequestParams {
    public final Map<String, String> b = urlParams;

    public j a(f_2 handler) throws IOException {
        return new j(getEntity(handler));
    }
}
