package app.settings;

// Saved app entry; the ad unit ids used by the ads code are read from it. The field names are the
// keys of the JSON saved as "Applists", so they stay as they are.
public class PreferenceEntry {

    public PreferenceEntry(String status, String message, String googleAppId, String adsStatus, String banner, String interstitial, String fbBanner, String fbInterstitial, String glNativeKey, String nativeKey, String unityId, String version, String moreAppId, String firebaseKey) {
        this.key = adsStatus;
        this.adUnitId = banner;
        this.testAdUnitId = interstitial;
        this.name = fbBanner;
        this.value = fbInterstitial;
        this.title = version;
        this.summary = moreAppId;
    }
    public String key;
    public String adUnitId;
    public String testAdUnitId;
    public String name;
    public String value;
    public String title;
    public String summary;
}
