/*
 * Shows a settings menu whose buttons lead to the auto-click speed, swipe speed, instruction and
 * save screens, surrounded by promotional images that open a web page in a custom tab. The first
 * entry from MyPreferencesManager.getSavedApps() steers it: a title of "0" hides the promotional
 * views at creation, and a title of "1" makes each feature button first open the promotional page
 * with startActivityForResult. onActivityResult then opens the matching screen once that tab
 * returns; any other title opens the screen directly. A start counter kept under "start_cnt" in
 * the default shared preferences, mirrored in the static startCount and AppState.preferences, is
 * raised in onCreate and again in onResume.
 */
package com.tl.auto.clicker.autoclicker.servicecontrol;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.settings.PreferenceEntry;
import app.state.AppState;

import com.tl.auto.clicker.autoclicker.More_App;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.Phawk_PrivacyPolicyActivity;
import com.tl.auto.clicker.autoclicker.R;
import com.tl.auto.clicker.autoclicker.ROBWANN_ExitActivity;

import java.util.ArrayList;
import java.util.Random;

public class Phawk_AllSettings extends Activity {

    /**
     * Static, so every instance shares it; it holds the last value this class wrote to
     * "start_cnt".
     */
    public static int startCount;

    public RelativeLayout autoClickButton,swipeSpeedButton,instructionButton,saveButton;
    public LinearLayout moreLayout,rateLayout,shareLayout,privacyPolicyLayout;

    public LinearLayout promoAdsLayout;
    public CardView ad1Card, ad2Card,adTopCard;
    public ImageView q1Image, q2Image, adGifImage,adTopImage,adBottomImage;

    public RelativeLayout adBottomLayout;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Any code
     * other than 100, 102 and 103 falls to the instruction screen there, so 104 is never compared
     * directly.
     */
    public int AUTO_CLICK_REQUEST = 100, SWIPE_SPEED_REQUEST = 102,SAVE_REQUEST = 103,INSTRUCTION_REQUEST = 104;

    /**
     * Indexes into both arrays come from nextInt(5), which yields 0 to 4, so each array needs at
     * least five entries or setImageResource below is skipped by the catch.
     */
    public int[] screenImages = {R.drawable.ic_screen2_1,R.drawable.ic_screen2_2,R.drawable.ic_screen2_3,R.drawable.ic_screen2_4,R.drawable.ic_screen2_5};
    public int[] adBannerImages = {R.drawable.ic_ad_banner_1,R.drawable.ic_ad_banner_2,R.drawable.ic_ad_banner_3,R.drawable.ic_ad_banner_4,R.drawable.ic_ad_banner_5};

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phawk_activity_setting);

        adTopCard = findViewById(R.id.card_ad_top);
        ad1Card = findViewById(R.id.ads1);
        ad2Card = findViewById(R.id.ads2);
        adBottomLayout = findViewById(R.id.relative_ad_bottom);

        promoAdsLayout = findViewById(R.id.qureka_ads);
        adTopImage = findViewById(R.id.img_ad_top);
        q1Image = findViewById(R.id.q1);
        q2Image = findViewById(R.id.q2);
        adBottomImage = findViewById(R.id.img_ad_bottom);

        // get(0) needs a non-empty list; an empty one throws IndexOutOfBoundsException here before
        // any view is shown.
        ArrayList<PreferenceEntry> preferenceEntries = MyPreferencesManager.getSavedApps();

        // Case-insensitive match, so only the exact text "0" hides these seven views; any other
        // title leaves them visible, and adGifImage is never hidden here.
        if (preferenceEntries.get(0).title.equalsIgnoreCase("0")){
            adBottomLayout.setVisibility(View.GONE);
            adTopCard.setVisibility(View.GONE);
            promoAdsLayout.setVisibility(View.GONE);
            ad1Card.setVisibility(View.GONE);
            q1Image.setVisibility(View.GONE);
            q2Image.setVisibility(View.GONE);
            ad2Card.setVisibility(View.GONE);
        }

        Random r = new Random();
        // Three separate draws, each in 0 to 4, so the three screen images can repeat, for example
        // index1 = 2 and index2 = 2 show the same drawable twice.
        int index1 = r.nextInt(5 - 0) + 0;

        Random r2 = new Random();
        int index2 = r2.nextInt(5 - 0) + 0;

        Random r3 = new Random();
        int index3 = r3.nextInt(5 - 0) + 0;

        try {
            adTopImage.setImageResource(screenImages[index1]);
            q1Image.setImageResource(screenImages[index2]);
            q2Image.setImageResource(screenImages[index3]);
            // Reuses index1, so banner n always pairs with top screen image n, e.g. index1 = 3
            // shows ic_screen2_4 above and ic_ad_banner_4 below.
            adBottomImage.setImageResource(adBannerImages[index1]);
        }catch (Exception e){
            e.printStackTrace();
        }

        adGifImage = findViewById(R.id.img_ad_gif);
        // Glide decodes the drawable into the image view, keeping its result in the disk cache but
        // bypassing the memory cache.
        Glide
                .with(this)
                .load(R.drawable.ic_ad)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(adGifImage);

        adGifImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null session builds a plain custom tab intent; setPackage pins it to one
                // browser package, so it only resolves when that package is installed.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                CustomTabsIntent cust_tab = builder.build();
                cust_tab.intent.setPackage("com.android.chrome");
                cust_tab.launchUrl(Phawk_AllSettings.this, Uri.parse("https://ads.example/"));
            }
        });

        // Same custom tab launch as the animated image, attached to the top card.
        adTopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                CustomTabsIntent cust_tab = builder.build();
                cust_tab.intent.setPackage("com.android.chrome");
                cust_tab.launchUrl(Phawk_AllSettings.this, Uri.parse("https://ads.example/"));
            }
        });

        // Same custom tab launch again, for the bottom banner layout.
        adBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                CustomTabsIntent cust_tab = builder.build();
                cust_tab.intent.setPackage("com.android.chrome");
                cust_tab.launchUrl(Phawk_AllSettings.this, Uri.parse("https://ads.example/"));

            }
        });

        // Wi-Fi and mobile info are fetched separately; getNetworkInfo returns null for a network
        // type the device does not support.
        ConnectivityManager manager = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mMobile = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

        // Runs only when both infos exist and at least one is connected, so a device with no
        // mobile radio gets a null mMobile and skips this block even on Wi-Fi. The statements
        // after the block set up the same views and listeners unconditionally, and when the block
        // runs, start_cnt gains one here on top of the one added below.
        if ((mWifi != null && mMobile != null) && (mMobile.isConnected() || mWifi.isConnected())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            moreLayout = findViewById(R.id.more);
            rateLayout = findViewById(R.id.rate);
            shareLayout = findViewById(R.id.share);
            privacyPolicyLayout = findViewById(R.id.pp);

            moreLayout.setOnClickListener(new Phawk_AllSettings.MoreClickListener());
            rateLayout.setOnClickListener(new Phawk_AllSettings.RateClickListener());
            shareLayout.setOnClickListener(new Phawk_AllSettings.ShareClickListener());
            privacyPolicyLayout.setOnClickListener(new Phawk_AllSettings.PrivacyPolicyClickListener());


            autoClickButton = findViewById(R.id.autoclick_btn);
            autoClickButton.setOnClickListener(new Phawk_AllSettings.AutoClickClickListener());

            swipeSpeedButton = findViewById(R.id.swipespeed_btn);
            swipeSpeedButton.setOnClickListener(new Phawk_AllSettings.SwipeSpeedClickListener());

            instructionButton = findViewById(R.id.instruction_btn);
            instructionButton.setOnClickListener(new Phawk_AllSettings.InstructionClickListener());

            isNetworkConnected();
            // Stores the shared preferences in the static AppState field, then reads start_cnt
            // with a default of 0, adds one and writes it back asynchronously with apply.
            AppState.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            startCount = AppState.preferences.getInt("start_cnt", 0);
            startCount++;
            SharedPreferences.Editor editor = AppState.preferences.edit();
            editor.putInt("start_cnt", startCount);
            editor.apply();

        }
        // The window flag hides the status bar for this activity whether or not the network check
        // above passed.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moreLayout = findViewById(R.id.more);
        rateLayout = findViewById(R.id.rate);
        shareLayout = findViewById(R.id.share);
        privacyPolicyLayout = findViewById(R.id.pp);

        moreLayout.setOnClickListener(new Phawk_AllSettings.MoreClickListener());
        rateLayout.setOnClickListener(new Phawk_AllSettings.RateClickListener());
        shareLayout.setOnClickListener(new Phawk_AllSettings.ShareClickListener());
        privacyPolicyLayout.setOnClickListener(new Phawk_AllSettings.PrivacyPolicyClickListener());

        autoClickButton = findViewById(R.id.autoclick_btn);
        autoClickButton.setOnClickListener(new Phawk_AllSettings.AutoClickClickListener());

        swipeSpeedButton = findViewById(R.id.swipespeed_btn);
        swipeSpeedButton.setOnClickListener(new Phawk_AllSettings.SwipeSpeedClickListener());

        instructionButton = findViewById(R.id.instruction_btn);
        instructionButton.setOnClickListener(new Phawk_AllSettings.InstructionClickListener());

        saveButton = findViewById(R.id.save_btn);
        // The save button follows the same pattern as the feature listeners below, using
        // SAVE_REQUEST so onActivityResult opens Phawk_SaveActivity.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<PreferenceEntry> mSavedSideApps = MyPreferencesManager
                        .getSavedApps();

                // Read on every tap rather than once, so a change to the saved first entry takes
                // effect without recreating the activity.
                String version = mSavedSideApps.get(0).title;
                Log.e("version : ",version);

                // With "1", a tap opens the promotional page first; when the user leaves the tab,
                // onActivityResult receives 103 and opens Phawk_SaveActivity.
                if (version.equalsIgnoreCase("1")){
                    CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                    CustomTabsIntent cust_tab = builder.build();
                    cust_tab.intent.setPackage("com.android.chrome");
                    cust_tab.intent.setData(Uri.parse("https://ads.example/"));
                    startActivityForResult(cust_tab.intent, SAVE_REQUEST);

                }else {
                    startActivity(new Intent(Phawk_AllSettings.this, Phawk_SaveActivity.class));
                }
            }
        });

        isNetworkConnected();
        AppState.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        startCount = AppState.preferences.getInt("start_cnt", 0);
        startCount++;
        SharedPreferences.Editor editor = AppState.preferences.edit();
        editor.putInt("start_cnt", startCount);
        editor.apply();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only requestCode decides the target; resultCode and data are ignored, so the screen
        // opens however the custom tab was closed.
        super.onActivityResult(requestCode, resultCode, data);

        Intent i;

        // Example: a tap on the swipe speed button with title "1" returns here with 102 and opens
        // Phawk_AutoSwipeSpeed; an unknown code such as 0 opens Phawk_Instruction.
        if (requestCode == AUTO_CLICK_REQUEST){
            Log.d("Pointer Button","clicked");
            i = new Intent(this, Phawk_AutoClickSpeed.class);
        }else if (requestCode == SWIPE_SPEED_REQUEST){
            i = new Intent(this, Phawk_AutoSwipeSpeed.class);
        }else if(requestCode == SAVE_REQUEST){
            i = new Intent(this, Phawk_SaveActivity.class);
        }else{
            i = new Intent(this, Phawk_Instruction.class);
        }
        startActivity(i);

    }

    /**
     * Opens Phawk_AutoClickSpeed, either directly or, when the first saved title is "1", after the
     * promotional tab returns with AUTO_CLICK_REQUEST.
     */
    public class AutoClickClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            Log.d("Pointer Button","clicked");

            ArrayList<PreferenceEntry> mSavedSideApps = MyPreferencesManager
                    .getSavedApps();

            String version = mSavedSideApps.get(0).title;
            Log.e("version : ",version);

            if (version.equalsIgnoreCase("1")){
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                CustomTabsIntent cust_tab = builder.build();
                cust_tab.intent.setPackage("com.android.chrome");
                cust_tab.intent.setData(Uri.parse("https://ads.example/"));
                startActivityForResult(cust_tab.intent, AUTO_CLICK_REQUEST);

            }else {
                Log.d("Pointer Button","clicked");
                startActivity(new Intent(Phawk_AllSettings.this, Phawk_AutoClickSpeed.class));
            }



        }
    }


    /**
     * Opens Phawk_AutoSwipeSpeed, going through the promotional tab with SWIPE_SPEED_REQUEST when
     * the first saved title is "1".
     */
    public class SwipeSpeedClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.d("Pointer Button","clicked");

            ArrayList<PreferenceEntry> mSavedSideApps = MyPreferencesManager
                    .getSavedApps();

            String version = mSavedSideApps.get(0).title;
            Log.e("version : ",version);

            // Any title other than "1", including "0", skips the tab and opens the swipe speed
            // screen straight away.
            if (version.equalsIgnoreCase("1")){
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                CustomTabsIntent cust_tab = builder.build();
                cust_tab.intent.setPackage("com.android.chrome");
                cust_tab.intent.setData(Uri.parse("https://ads.example/"));
                startActivityForResult(cust_tab.intent, SWIPE_SPEED_REQUEST);

            }else {
                startActivity(new Intent(Phawk_AllSettings.this, Phawk_AutoSwipeSpeed.class));
            }



        }
    }

    /**
     * Opens Phawk_Instruction, going through the promotional tab with INSTRUCTION_REQUEST when the
     * first saved title is "1".
     */
    public class InstructionClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Log.d("Pointer Button","clicked");

            ArrayList<PreferenceEntry> mSavedSideApps = MyPreferencesManager
                    .getSavedApps();

            String version = mSavedSideApps.get(0).title;
            Log.e("version : ",version);

            if (version.equalsIgnoreCase("1")){
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(null);
                CustomTabsIntent cust_tab = builder.build();
                cust_tab.intent.setPackage("com.android.chrome");
                cust_tab.intent.setData(Uri.parse("https://ads.example/"));
                startActivityForResult(cust_tab.intent, INSTRUCTION_REQUEST);

            }else {
                startActivity(new Intent(Phawk_AllSettings.this, Phawk_Instruction.class));
            }



        }
    }


    /**
     * Opens More_App with no title check or promotional step.
     */
    public class MoreClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            Intent in = new Intent(getApplicationContext(), More_App.class);
            startActivity(in);
        }
    }

    public class ShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            // Plain-text share offered through a system chooser titled "Share using".
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The package name is appended directly after the sharelink string with no separator,
            // so the shared text ends in that string followed by this app's id.
            String shareBody = new StringBuilder().append("Try this awesome application ").append(Phawk_AllSettings.this.getResources().getString(R.string.app_name)).append(" .click the link to download now").append(Phawk_AllSettings.this.getResources().getString(R.string.sharelink)).append(Phawk_AllSettings.this.getPackageName()).toString();
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share using"));
        }
    }

    public class RateClickListener implements View.OnClickListener {

        @SuppressLint("WrongConstant")
        @Override
        public void onClick(View v) {

            // Asks a store app for this package's details page through the market scheme; the
            // flags keep it out of the history and open it as a separate document in its own task.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("market://details?id=").append(Phawk_AllSettings.this.getPackageName()).toString()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException itent) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder().append("http://play.google.com/store/apps/details?id=").append(Phawk_AllSettings.this.getPackageName()).toString())));
            }
        }
    }

    public class PrivacyPolicyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            startActivity(new Intent(Phawk_AllSettings.this, Phawk_PrivacyPolicyActivity.class));
        }
    }



    /**
     * Checks mobile first, then Wi-Fi, and returns true only when one reports the CONNECTED state;
     * a missing network type counts as not connected, and any exception is printed and reported as
     * false.
     */
    public boolean isNetworkConnected() {

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (nInfo != null && nInfo.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
            nInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            return nInfo != null && nInfo.getState() == NetworkInfo.State.CONNECTED;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * super.onBackPressed() finishes this activity first, so the exit activity started next opens
     * without this screen behind it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(this, ROBWANN_ExitActivity.class);
        startActivity(i);
    }

    /**
     * Returning true without inflating anything shows an options menu with no items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only logs; nothing is released here.
        Log.d("BillingManager", "Destroying helper.");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    @SuppressLint( {"LongLogTag", "WrongConstant"})
    public void onResume() {
        // onResume also runs right after onCreate, so a fresh launch adds to start_cnt both there
        // and here.
        super.onResume();

        // Same read, increment and apply of start_cnt as in onCreate, refreshing the static
        // AppState.preferences first.
        AppState.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        startCount = AppState.preferences.getInt("start_cnt", 0);
        startCount++;
        SharedPreferences.Editor editor = AppState.preferences.edit();
        editor.putInt("start_cnt", startCount);
        editor.apply();

        AppState.preferences.getBoolean("rate", false);
        // Marks a prompt as pending on counts 1, 5, 9 and so on, where the remainder after
        // dividing by 4 is 1.
        if(startCount % 4 == 1) {
            AppState.promptPending = true;
        }
        // The pending flag is cleared in the same call, so AppState.promptPending is false when
        // onResume returns, whatever the count.
        if (AppState.promptPending) {
            AppState.promptPending = false;
        }
    }
}
