package app.settings;

public class PreferenceItem {

    public String key, adUnitId, label;

    public PreferenceItem(String key, String adUnitId, String label) {
        this.key = key;
        this.adUnitId = adUnitId;
        this.label = label;
    }
}
