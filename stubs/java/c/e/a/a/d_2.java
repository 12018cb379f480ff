// Stand-in for android-async-http's AsyncHttpClient under its minified name: b is the HTTP client,
// c_4 the request context, b(...) sends a request.
package c.e.a.a;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

import d.a.a.a.n0.g.j;
import d.a.a.a.r0.e_2;

public class d_2 extends AsyncHttpClient {
    public final j b = new j(getHttpClient().getConnectionManager(), getHttpClient().getParams());
    public final e_2 c_4 = new e_2(getHttpContext());

    public RequestHandle b(j client, e_2 context, d.a.a.a.h0.o.e_2 request, String contentType, f_2 handler, Context androidContext) {
        return sendRequest(client, context, request, contentType, handler, androidContext);
    }
}
