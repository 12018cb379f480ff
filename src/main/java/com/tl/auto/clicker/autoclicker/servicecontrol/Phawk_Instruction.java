/*
 * Shows a full-screen instruction page with one bottom ad banner and a back button. onCreate hides
 * the banner when the first saved entry's title is "0", shows one of five banner images at random,
 * and makes the banner open a fixed web address in a custom tab. It also sizes the back button
 * from the display metrics. The back button and the home menu item both go through onBackPressed,
 * which keeps the default behaviour.
 */
package com.tl.auto.clicker.autoclicker.servicecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import app.settings.PreferenceEntry;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.R;

import java.util.Random;

public class Phawk_Instruction extends Activity {

    /**
     * The five banner drawable ids. The random index in onCreate ranges over positions 0 to 4.
     */
    public int[] bannerDrawables = {
            R.drawable.ic_ad_banner_1,
            R.drawable.ic_ad_banner_2,
            R.drawable.ic_ad_banner_3,
            R.drawable.ic_ad_banner_4,
            R.drawable.ic_ad_banner_5
    };

    public ImageView bottomAdImage;
    public RelativeLayout bottomAdLayout;

    public LayoutInflater li;

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.phawk_activity_instructions);


        bottomAdLayout = findViewById(R.id.relative_ad_bottom);
        bottomAdImage = findViewById(R.id.img_ad_bottom);

        // hide the ad banner when the first saved entry is flagged "0"
        if (((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).title.equalsIgnoreCase("0")) {
            bottomAdLayout.setVisibility(View.GONE);

        }
        // nextInt(5) yields a value from 0 to 4, one for each entry of bannerDrawables.
        int banner_index = new Random().nextInt((4 - 0) + 1) + 0;

        try {
            bottomAdImage.setImageResource(bannerDrawables[banner_index]);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        bottomAdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                // Limits the custom tab to a single browser package before launching.
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.launchUrl(Phawk_Instruction.this, Uri.parse("https://854.win.qureka.com/"));

            }
        });



        // Repeats the fullscreen flag after the content view has been set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ImageView backButton=findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener());
        // Sizes the back button to 70x70 on a 1080x1920 reference. For example, a 1440x2560 screen
        // gives 93x93 after integer division.
        RelativeLayout.LayoutParams back_dimension = new RelativeLayout.LayoutParams(
                getResources().getDisplayMetrics().widthPixels*70/1080, getResources().getDisplayMetrics().heightPixels*70/1920);
        // Centers the button vertically in its parent with a fixed 30-pixel left margin.
        back_dimension.addRule(RelativeLayout.CENTER_VERTICAL);
        back_dimension.leftMargin=30;
        backButton.setLayoutParams(back_dimension);

        // Keeps the system layout inflater in li.
        li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);


        li = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    public class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(final View v) {
            // Routes the tap through onBackPressed, the same path the home item takes.
            onBackPressed();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled here and returns true. Any other item returns false and is
        // not handled by this method.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();

    }



}
