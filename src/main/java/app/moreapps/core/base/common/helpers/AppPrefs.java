package app.moreapps.core.base.common.helpers;

public class AppPrefs {
    public static boolean enabled;
}
