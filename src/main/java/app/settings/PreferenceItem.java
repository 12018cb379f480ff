/*
 * Holds one item's icon URL, name and link, set once by the constructor.
 */
package app.settings;

public class PreferenceItem {

    public String iconUrl, name, link;

    public PreferenceItem(String iconUrl, String name, String link) {
        this.iconUrl = iconUrl;
        this.name = name;
        this.link = link;
    }
}
