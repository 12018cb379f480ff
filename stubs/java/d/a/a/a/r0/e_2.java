// Stand-in for the HTTP client's HttpContext under its minified name: a context over the client's own.
package d.a.a.a.r0;

import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

public class e_2 extends BasicHttpContext {
    public e_2(HttpContext parent) {
        super(parent);
    }
}
