package app.moreapps.core.base.common.store;

import android.content.Context;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * The floating control's current targets, and named sets of them saved as JSON in the default
 * preferences.
 */
public class PointStore {

    // A tap at (x, y), or a swipe from (x, y) to (endX, endY)
    public static class Target {
        public boolean swipe;
        public int x, y, endX, endY;

        public Target(boolean swipe, int x, int y, int endX, int endY) {
            this.swipe = swipe;
            this.x = x;
            this.y = y;
            this.endX = endX;
            this.endY = endY;
        }
    }

    public static ArrayList<Target> targets = new ArrayList<>();

    public static String key(String name) {
        return "points_" + name;
    }

    public static void save(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(key(name), new Gson().toJson(targets)).apply();
    }

    // Makes the named set the current targets; a name with no saved set leaves them as they are
    public static void load(Context context, String name) {
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString(key(name), null);
        if (json != null) {
            targets = new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, Target.class).getType());
        }
    }

    public static void delete(Context context, String name) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key(name)).apply();
    }
}
