package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.moreapps.SplashJsonHandler;
import app.settings.PreferenceEntry;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Launcher screen: fetches the ads config for this app from the config server, which
 * SplashJsonHandler saves as "Applists", then opens HomeActivity once the answer has come.
 */
public class Splash_Screen extends Activity {

    /**
     * Base address of the config and store server, read by this screen and More_App. The system
     * property "store.server" points it elsewhere.
     */
    public static String serverUrl = System.getProperty("store.server", "http://203.0.113.10");

    public ArrayList<PreferenceEntry> appList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyPreferencesManager.preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        MyPreferencesManager.editor = MyPreferencesManager.preferences.edit();

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("app_id", getPackageName());

        // The parsed answer can arrive after the finish callback, so home opens on the answer itself
        ResponseHandlerInterface jsonHandler = new SplashJsonHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                openHome();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                openHome();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                openHome();
            }
        };
        client.post(serverUrl + "/static_store/service/app_by_id", params, jsonHandler);
    }

    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
