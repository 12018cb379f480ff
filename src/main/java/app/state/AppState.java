package app.state;

import android.content.SharedPreferences;

// State shared by the settings screens: the preferences the hub opens, and the rate prompt flag
public class AppState {
    public static SharedPreferences preferences;
    public static boolean promptPending;
}
