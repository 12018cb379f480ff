package app.settings;

// Saved app entry; the ad unit ids used by the ads code are read from it
public class PreferenceEntry {

    public PreferenceEntry(String link1, String link2, String link3, String link4, String link5, String link6, String packageName, String packageDeveloper, String link7, String link8, String link9, String appName, String categoryName, String link10) {
        this.key = link4;
        this.adUnitId = link5;
        this.testAdUnitId = link6;
        this.name = packageName;
        this.value = packageDeveloper;
        this.title = appName;
        this.summary = categoryName;
    }
    public String key;
    public String adUnitId;
    public String testAdUnitId;
    public String name;
    public String value;
    public String title;
    public String summary;
}
