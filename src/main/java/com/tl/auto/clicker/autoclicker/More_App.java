/*
 * Shows a vertical list of other apps fetched from a server. onCreate sets up ads according to a
 * saved flag, then posts the saved app id to the server's more_app_by_id endpoint, with
 * MoreAppJsonHandler receiving the reply. It then binds moreAppList to a MoreAppAdapter that uses
 * this activity as its listener. Tapping an entry calls back into openUrl, which opens the link
 * with a view intent. The back icon and the system back press both go through BackPressHandler.
 */
package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.banner.AdUnitIdsAlt;
import app.ads.banner.BannerAdController;
import app.moreapps.MoreAppAdapter;
import app.moreapps.MoreAppJsonHandler;
import app.settings.PreferenceEntry;
import app.settings.PreferenceItem;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoSwipeSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_Instruction;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

import java.util.ArrayList;

public class More_App extends Activity implements MoreAppAdapter.MoreAppListener {


    public RecyclerView appRecyclerView;
    public MoreAppAdapter appAdapter;
    /**
     * The same list object is handed to the adapter, so the adapter reads whatever this list
     * holds.
     */
    public ArrayList<PreferenceItem> moreAppList = new ArrayList<>();
    public String imageBasePath;
    public String iconUrl;
    public String appLink;
    public String appName;
    public String iconName;
    public String adStatus;
    public ImageView Back;


    @Override
    public void onBackPressed() {
        // Leaves what back does to BackPressHandler, passing this activity.
        BackPressHandler.handle(this);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more__app);

        appRecyclerView = findViewById(R.id.more_app);
        Back = findViewById(R.id.back);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        appRecyclerView.setLayoutManager(mLayoutManager);
        // Ad setup runs only when saved entries exist. The key of the first entry then picks the
        // ad path.
        if (MyPreferencesManager.getSavedApps() != null) {
            adStatus = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).key;

            // A key of "0" uses BannerAdController. Any other value builds an Audience Network
            // banner and interstitial directly.
            if (adStatus.equals("0")) {

                new BannerAdController(this);


            } else {
                AudienceNetworkAds.initialize(this);
                AdView adView;

                // String.valueOf(this) gives the class name followed by a hash, so the regex chain
                // below picks a branch by class name. For this activity, the More_App branch is
                // the one that matches.
                String name = String.valueOf(this);
                adView = new AdView(this, AdUnitIdsAlt.bannerAdUnitId, AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer;
                if (name.matches(".*Phawk_MainActivity.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    Phawk_MainActivity clLauncher = (Phawk_MainActivity) (Object) this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*Phawk_AutoClickSpeed.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    Phawk_AutoClickSpeed clLauncher = (Phawk_AutoClickSpeed) (Object) this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*Phawk_AutoSwipeSpeed.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    Phawk_AutoSwipeSpeed clLauncher = (Phawk_AutoSwipeSpeed) (Object) this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*Phawk_SaveActivity.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    Phawk_SaveActivity clLauncher = (Phawk_SaveActivity) (Object) this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*Phawk_Instruction.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    Phawk_Instruction clLauncher = (Phawk_Instruction) (Object) this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*Phawk_PrivacyPolicyActivity.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    Phawk_PrivacyPolicyActivity clLauncher = (Phawk_PrivacyPolicyActivity) (Object) this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*More_App.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                   More_App clLauncher=this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else {
                    // No known activity: skip adding the banner but still load the ads
                    adContainer = null;
                }

                // A null container skips only the attach step. Both ads are still loaded.
                if (adContainer != null) {
                    adContainer.addView(adView);
                }
                adView.loadAd();
                // Create an interstitial ad
                InterstitialAd in = new InterstitialAd(this, AdUnitIdsAlt.interstitialAdUnitId);
                in.loadAd();
            }
        }

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();

        ArrayList<PreferenceEntry> savedApps = MyPreferencesManager.getSavedApps();
        // When no entries are saved, app_id is left out and the request is posted without it.
        final String moreAppId = savedApps == null ? null : savedApps.get(0).summary;
        if (moreAppId != null) {
            params.put("app_id", moreAppId);
        }

        ResponseHandlerInterface jsonHandler = new MoreAppJsonHandler(this);
        // The post is asynchronous, so the adapter below is attached right away rather than
        // waiting for the reply.
        client.post(Splash_Screen.serverUrl + "/static_store/service/more_app_by_id", params, jsonHandler);
        // Passing this as the listener routes item taps to openUrl.
        appAdapter = new MoreAppAdapter(moreAppList, this, this);
        appRecyclerView.setAdapter(appAdapter);
        Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * Opens url with a view intent. NO_HISTORY keeps the opened activity off the back stack, and
     * NEW_DOCUMENT together with MULTIPLE_TASK starts it in a new task each time.
     */
    @Override
    public void openUrl(String url, String type, int position) {
        Intent iCallApplication = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        iCallApplication.
                addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(iCallApplication);
        } catch (ActivityNotFoundException activityNotFoundException) {
            Intent GplayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                startActivity(GplayIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }

    }


}
