// Stand-in for android-async-http's response handler type under its minified name: m(...) sends a
// failure to the handler.
package c.e.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

import d.a.a.a.e_2;

public interface f_2 extends ResponseHandlerInterface {
    void m(int statusCode, e_2[] headers, byte[] body, Throwable error);
}
