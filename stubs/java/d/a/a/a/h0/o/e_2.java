// Stand-in for the HTTP client's HttpEntityEnclosingRequestBase under its minified name: i is the
// request body.
package d.a.a.a.h0.o;

import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.client.methods.HttpEntityEnclosingRequestBase;

import d.a.a.a.j;

public abstract class e_2 extends HttpEntityEnclosingRequestBase {
    public j i;

    @Override
    public HttpEntity getEntity() {
        return i;
    }
}
