package com.tl.auto.clicker.autoclicker;

import android.app.Activity;

// Back press on a screen: leaves it
public class BackPressHandler {
    public static void handle(Activity activity) {
        activity.finish();
    }
}
