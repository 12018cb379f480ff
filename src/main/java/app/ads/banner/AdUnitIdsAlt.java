package app.ads.banner;

import app.settings.PreferenceEntry;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

// Further ad unit ids taken from the first saved app entry
public interface AdUnitIdsAlt {
    String bannerAdUnitId = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).name;
    String interstitialAdUnitId = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).value;
}
