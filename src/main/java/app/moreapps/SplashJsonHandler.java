/*
 * Parses the splash-screen config response into one PreferenceEntry of status, message and ad
 * settings, then saves it. The status and message come from the top level and the rest from the
 * "ads" object. The entry is appended to screen.appList, the whole list is converted to JSON with
 * Gson and stored under "Applists".
 */
package app.moreapps;

import android.util.Log;

import app.settings.PreferenceEntry;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.Splash_Screen;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashJsonHandler extends JsonHttpResponseHandler {
    public final Splash_Screen screen;

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
    }

    public SplashJsonHandler(Splash_Screen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
        Log.d("123", "finish: ");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String status = response.getString("status");
            String message = response.getString("message");
            // Each of these keys must be present. A missing one throws JSONException, so no entry
            // is added and nothing is stored.
            JSONObject ads = response.getJSONObject("ads");
            String googleAppId = ads.getString("g_app_id");
            String adsStatus = ads.getString("ads_status");
            String banner = ads.getString("banner");
            String interstitial = ads.getString("interstrial");
            String fbBanner = ads.getString("fb_banner");
            String fbInterstitial = ads.getString("fb_interstrial");
            String glNativeKey = ads.getString("gl_native_key");
            String nativeKey = ads.getString("native");
            String unityId = ads.getString("unity_id");
            String version = ads.getString("version");
            String moreAppId = ads.getString("more_app_id");
            String firebaseKey = ads.getString("firebase_key");


            // The arguments must follow the PreferenceEntry constructor's parameter order; they
            // are all Strings, so a swap would still compile.
            screen.appList.add(new PreferenceEntry(status, message, googleAppId, adsStatus, banner, interstitial,
                    fbBanner, fbInterstitial, glNativeKey, nativeKey, unityId, version, moreAppId, firebaseKey));


            // store the ad settings list as JSON in the preferences
            String json = new Gson().toJson(screen.appList);


            // commit writes synchronously, and the call needs MyPreferencesManager.editor to be
            // set before the response arrives.
            MyPreferencesManager.editor.putString("Applists", json).commit();


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
