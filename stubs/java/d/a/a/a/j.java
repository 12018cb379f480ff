// Stand-in for the HTTP client's HttpEntity under its minified name: wraps the real entity.
package d.a.a.a;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.HttpEntityWrapper;

public class j extends HttpEntityWrapper {
    public j(HttpEntity entity) {
        super(entity);
    }
}
