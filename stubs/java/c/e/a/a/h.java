// Stand-in for android-async-http's JsonHttpResponseHandler under its minified name. Callbacks:
// z success, y failure with a JSON body, x failure with a text body, s start, r finish.
package c.e.a.a;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import d.a.a.a.e_2;

import org.json.JSONObject;

public class h extends JsonHttpResponseHandler implements f_2 {

    public void z(int statusCode, e_2[] headers, JSONObject response) {
        Log.w("JsonHttpRH", "onSuccess(int, Header[], JSONObject) was not overriden, but callback was received");
    }

    public void y(int statusCode, e_2[] headers, Throwable error, JSONObject response) {
        Log.w("JsonHttpRH", "onFailure(int, Header[], Throwable, JSONObject) was not overriden, but callback was received", error);
    }

    public void x(int statusCode, e_2[] headers, String response, Throwable error) {
        Log.w("JsonHttpRH", "onFailure(int, Header[], String, Throwable) was not overriden, but callback was received", error);
    }

    public void s() {
    }

    public void r() {
    }

    @Override
    public void m(int statusCode, e_2[] headers, byte[] body, Throwable error) {
        sendFailureMessage(statusCode, headers, body, error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        z(statusCode, e_2.of(headers), response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject response) {
        y(statusCode, e_2.of(headers), error, response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable error) {
        x(statusCode, e_2.of(headers), response, error);
    }

    @Override
    public void onStart() {
        s();
    }

    @Override
    public void onFinish() {
        r();
    }
}
