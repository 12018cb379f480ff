package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.moreapps.SplashJsonHandler;
import app.settings.PreferenceEntry;

import c.e.a.a.f_2;
import c.e.a.a.m;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

import d.a.a.a.e_2;
import d.a.a.a.j;

import java.io.IOException;
import java.net.URI;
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

    public static int defaultFlag;
    public static int adCounter;

    public ArrayList<PreferenceEntry> appList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyPreferencesManager.preferences = getSharedPreferences("MyPreferences", MODE_PRIVATE);
        MyPreferencesManager.editor = MyPreferencesManager.preferences.edit();

        c.e.a.a.d_2 client = new c.e.a.a.d_2();
        m params = new m();
        params.b.put("app_id", getPackageName());

        // The parsed answer can arrive after the finish callback, so home opens on the answer itself
        f_2 jsonHandler = new SplashJsonHandler(this) {
            @Override
            public void z(int i, e_2[] headerArr, JSONObject jSONObject) {
                super.z(i, headerArr, jSONObject);
                openHome();
            }

            @Override
            public void y(int i, e_2[] headerArr, Throwable th, JSONObject jSONObject) {
                super.y(i, headerArr, th, jSONObject);
                openHome();
            }

            @Override
            public void x(int i, e_2[] headerArr, String str, Throwable th) {
                super.x(i, headerArr, str, th);
                openHome();
            }
        };
        j entity = null;
        try {
            entity = params.a(jsonHandler);
        } catch (IOException e) {
            jsonHandler.m(0, null, null, e);
        }
        d.a.a.a.h0.o.e_2 uriRequest = new d.a.a.a.h0.o.h(URI.create(serverUrl + "/static_store/service/app_by_id")
                .normalize());
        if (null != entity) {
            uriRequest.i = entity;
        }
        client.b(client.b, client.c_4, uriRequest, null, jsonHandler, null);
    }

    public void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
