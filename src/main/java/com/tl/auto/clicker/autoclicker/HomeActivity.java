/*
 * Builds the home screen of image buttons. Start and more open a fixed web page in a custom tab,
 * and when that tab returns, onActivityResult uses the request code to open either the main setup
 * screen or the app list. Share, rate and privacy each fire a plain intent. The title of the first
 * saved entry decides whether the promo views are shown, and the two promo images are picked at
 * random from the two drawable arrays.
 */
package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;

import app.settings.PreferenceEntry;

import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;

import java.util.Random;

public class HomeActivity extends Activity {

    public ImageView startIcon, shareIcon, rateIcon, moreIcon,privacyIcon;
    public CardView ads1card;
    public RelativeLayout ads2;

    /**
     * Candidate images for q1, picked by randomNum1. Indexes run 0 to 4, so the array needs at
     * least five entries.
     */
    public int screen2[] = {
            R.drawable.ic_screen2_1,
            R.drawable.ic_screen2_2,
            R.drawable.ic_screen2_3,
            R.drawable.ic_screen2_4,
            R.drawable.ic_screen2_5
    };
    /**
     * Candidate images for q2, picked by randomNum2 over the same 0 to 4 range.
     */
    public int banner[] = {
            R.drawable.ic_ad_banner_1,
            R.drawable.ic_ad_banner_2,
            R.drawable.ic_ad_banner_3,
            R.drawable.ic_ad_banner_4,
            R.drawable.ic_ad_banner_5
    };
    public ImageView q1,q2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        startIcon=findViewById(R.id.start);
        shareIcon   =findViewById(R.id.share);
        rateIcon    =findViewById(R.id.rate);
        moreIcon    =findViewById(R.id.more);
        privacyIcon =findViewById(R.id.privacy);
        ads1card=findViewById(R.id.ads1);
        ads2=findViewById(R.id.ads2);
        q1=findViewById(R.id.q1);
        q2=findViewById(R.id.q2);
        // Needs getSavedApps() to return a non-null list with at least one entry, because get(0)
        // is read with no check.
        String version = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).title;
        // The match ignores case, so "0" hides all four promo views. Any other title leaves them
        // visible. The images below are assigned either way.
        if(version.equalsIgnoreCase("0")){
            ads1card.setVisibility(View.GONE);
            q1.setVisibility(View.GONE);
            q2.setVisibility(View.GONE);
            ads2.setVisibility(View.GONE);
        }
        Random rand=new Random();

        int minex =0;
        int maxex = 4;
        // With minex 0 and maxex 4 this is nextInt(5), giving 0 to 4, so every slot can be picked.
        // For example, 3 selects ic_screen2_4.
        int randomNum1 = minex + rand.nextInt((maxex - minex) + 1);
        int randomNum2 = minex + rand.nextInt((maxex - minex) + 1);
        // Catches any failure while setting the images, such as an index beyond the array, so the
        // screen still opens.
        try {
            q1.setImageResource(screen2[randomNum1]);
            q2.setImageResource(banner[randomNum2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        startIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Passing null to the builder builds the tab without a custom tabs session.
                final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse("https://854.win.qureka.com/"));
                // Request code 1001 is the one onActivityResult matches to open Phawk_MainActivity
                // once the tab closes.
                startActivityForResult(customTabsIntent.intent, 1001);


            }
        });
        moreIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder(null).build();
                customTabsIntent.intent.setPackage("com.android.chrome");
                customTabsIntent.intent.setData(Uri.parse("https://854.win.qureka.com/"));
                // Request code 1002 makes onActivityResult open More_App instead.
                startActivityForResult(customTabsIntent.intent, 1002);

            }
        });

        shareIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The chooser lets the user pick the target app. Any exception is swallowed, so a
                // failed share does nothing visible.
                try {
                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_SUBJECT, "My application name");
                    String sAux = "\nLet me recommend you this application\n\n";
                    // The store link uses the hard-coded package name, while the rate button uses
                    // getPackageName() at runtime.
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + "com.tl.auto.clicker.autoclicker" + "\n\n";
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "choose one"));
                } catch (Exception e) {
                }
            }
        });

        rateIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent browserIntent=null;
                // Opens the store listing for whatever package this build runs as.
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="+getPackageName()));
                startActivity(browserIntent);
            }
        });

        privacyIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent browserIntent=null;
                browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html"));
                startActivity(browserIntent);

            }
        });
    }

    /**
     * Routes by request code only, ignoring resultCode, so closing the tab in any way continues
     * on. Codes other than 1001 and 1002 do nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Intent intent;

        switch (requestCode) {
            case 1001:
                intent = new Intent(getApplicationContext(), Phawk_MainActivity.class);
                startActivity(intent);
                break;

            case 1002:
                intent = new Intent(this, More_App.class);
                startActivity(intent);
                break;
        }
    }
}
