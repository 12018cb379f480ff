package com.tl.auto.clicker.autoclicker.servicecontrol;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.state.AppState;

import com.tl.auto.clicker.autoclicker.R;

/**
 * Screen for setting the delay between clicks. The clicker reads clickDelay and swipeDuration;
 * the floating control loads both from the preferences when it starts.
 */
public class Phawk_AutoClickSpeed extends Activity {

    public static double swipeDuration = 300;
    public static double clickDelay = 1000;

    public EditText delayEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_autoclickspeed);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        delayEdit = findViewById(R.id.click_delay_edt);
        delayEdit.addTextChangedListener(new DelayTextWatcher());
    }

    /**
     * Mirrors the typed delay into clickDelay and into preferences; empty text keeps the last
     * value.
     */
    public class DelayTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            if (!delayEdit.getText().toString().equals("")) {
                clickDelay = Double.parseDouble(delayEdit.getText().toString());
                SharedPreferences.Editor edit = AppState.preferences.edit();
                edit.putInt("click_delay", Integer.parseInt(delayEdit.getText().toString()));
                edit.apply();
            }
        }
    }
}
