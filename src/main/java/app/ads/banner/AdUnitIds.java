package app.ads.banner;

import app.settings.PreferenceEntry;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

// Ad unit ids taken from the first saved app entry
public interface AdUnitIds {
    String adUnitId = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).adUnitId;
    String testAdUnitId = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).testAdUnitId;
}
