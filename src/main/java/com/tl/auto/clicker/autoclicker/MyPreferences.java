package com.tl.auto.clicker.autoclicker;

import android.content.SharedPreferences;

import app.settings.PreferenceEntry;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MyPreferences {

    /**
     * The preferences that Splash_Screen opens, and the app entries saved there as "Applists".
     */
    public static class MyPreferencesManager {
        public static SharedPreferences preferences;
        public static SharedPreferences.Editor editor;

        // null when no entries are saved
        public static ArrayList<PreferenceEntry> getSavedApps() {
            String json = preferences.getString("Applists", null);
            if (json == null) {
                return null;
            }
            return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, PreferenceEntry.class).getType());
        }
    }
}
