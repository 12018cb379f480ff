package app.moreapps;

import android.content.SharedPreferences;
import android.util.Log;

import app.settings.PreferenceEntry;

import com.google.gson.Gson;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.Splash_Screen;

import d.a.a.a.e_2;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashJsonHandler extends c.e.a.a.h {
    public final Splash_Screen screen;

    @Override
    public void y(int i, e_2[] headerArr, Throwable th, JSONObject jSONObject) {
        super.y(i, headerArr, th, jSONObject);
    }

    public SplashJsonHandler(Splash_Screen splashScreen) {
        this.screen = splashScreen;
    }

    @Override
    public void s() {
    }

    @Override
    public void r() {
        Log.d("123", "finish: ");
    }

    @Override
    public void z(int i, e_2[] headerArr, JSONObject jSONObject) {
        Log.w("JsonHttpRH", "onSuccess(int, Header[], JSONObject) was not overriden, but callback was received", (Throwable) null);
        try {
            // Every key is read with getString, so a single missing key throws before anything is
            // added or stored.
            String string = jSONObject.getString("status");
            String string2 = jSONObject.getString("message");
            JSONObject jSONObject2 = jSONObject.getJSONObject("ads");
            String string3 = jSONObject2.getString("g_app_id");
            String string4 = jSONObject2.getString("ads_status");
            String string5 = jSONObject2.getString("banner");
            String string6 = jSONObject2.getString("interstrial");
            String string7 = jSONObject2.getString("fb_banner");
            String string8 = jSONObject2.getString("fb_interstrial");
            String string9 = jSONObject2.getString("gl_native_key");
            String string10 = jSONObject2.getString("native");
            String string11 = jSONObject2.getString("unity_id");
            String string12 = jSONObject2.getString("version");
            String string13 = jSONObject2.getString("more_app_id");
            String string14 = jSONObject2.getString("firebase_key");


            // The entry is added before serializing, so the saved JSON includes it along with any
            // entries already in the list.
            screen.appList.add(new PreferenceEntry(string, string2, string3, string4, string5, string6,
                    string7, string8, string9, string10, string11, string12, string13, string14));


            ArrayList<PreferenceEntry> arrayList = screen.appList;

            // store the ad settings list as JSON in the preferences
            SharedPreferences sharedPreferences = MyPreferencesManager.preferences;
            java.lang.String json = new Gson().toJson(arrayList);


            // commit writes synchronously on the calling thread, and each successful response
            // overwrites "Applists" with the whole list.
            MyPreferencesManager.editor.putString("Applists", json).commit();


        } catch (JSONException e2) {
            e2.printStackTrace();
        }
    }
}
