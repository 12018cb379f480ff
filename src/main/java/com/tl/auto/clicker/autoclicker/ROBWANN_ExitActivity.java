package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.os.Bundle;

// Exit screen: closes every screen of the app
public class ROBWANN_ExitActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
