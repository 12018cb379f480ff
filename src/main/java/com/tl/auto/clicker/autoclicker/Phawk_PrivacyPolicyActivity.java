/*
 * Shows the privacy policy page in a WebView with JavaScript and zoom controls on, and keeps the
 * screen on while it is open. Before loading the page, it sets up ads the same way the app list
 * screen does. The key of the first saved entry chooses between BannerAdController and an Audience
 * Network banner plus interstitial. PolicyWebViewClient makes links tapped inside the page load in
 * the same WebView.
 */
package com.tl.auto.clicker.autoclicker;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import app.ads.banner.AdUnitIdsAlt;
import app.ads.banner.BannerAdController;
import app.settings.PreferenceEntry;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.tl.auto.clicker.autoclicker.MyPreferences.MyPreferencesManager;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoSwipeSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_Instruction;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

public class Phawk_PrivacyPolicyActivity extends Activity {
    public WebView wv;
    public String adStatus;

	public Phawk_PrivacyPolicyActivity() {
	}

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phawk_activity_privacy_policy1);
        // Keeps the display awake while the policy is being read.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        wv = findViewById(R.id.wv);
        // The settings are fetched here but applied only after ad setup, just before the page
        // loads.
        WebSettings webSettings = wv.getSettings();

        if (MyPreferencesManager.getSavedApps() != null) {
            // Needs a non-empty saved list, because get(0) is read with no size check.
            adStatus = ((PreferenceEntry) MyPreferencesManager.getSavedApps().get(0)).key;

            // A key of "0" uses BannerAdController. Any other value attaches an Audience Network
            // banner here.
            if (adStatus.equals("0")) {

                new BannerAdController(this);


            } else {
                AudienceNetworkAds.initialize(this);
                AdView adView;

                // String.valueOf(this) includes the class name, so for this activity the
                // Phawk_PrivacyPolicyActivity branch is the one taken.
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
                    Phawk_PrivacyPolicyActivity clLauncher =  this;
                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else if (name.matches(".*More_App.*")) {
                    Log.d("mcontext", "dopne contaxt in same1: " + this);
                    More_App clLauncher = (More_App) (Object) this;

                    adContainer = clLauncher.findViewById(R.id.main_banner_container);
                } else {
                    // No known activity: skip adding the banner but still load the ads
                    adContainer = null;
                }

                // If no branch matched, the banner is left unattached but still loaded, along with
                // the interstitial.
                if (adContainer != null) {
                    adContainer.addView(adView);
                }
                adView.loadAd();
                // Create an interstitial ad
                InterstitialAd in = new InterstitialAd(this, AdUnitIdsAlt.interstitialAdUnitId);
                in.loadAd();
            }
        }
        // Adds pinch and button zoom for the policy text.
        webSettings.setBuiltInZoomControls(true);
		webSettings.setJavaScriptEnabled(true);
		// Setting a WebViewClient makes links load inside this view instead of being handed to
		// another app.
		wv.setWebViewClient(new PolicyWebViewClient());
		wv.loadUrl("https://policy.example/privacy.html");
	}

    

    private class PolicyWebViewClient extends WebViewClient {
		
        private PolicyWebViewClient() {
        }
		

        /**
         * Returning the default result, false, lets the WebView load every requested URL itself.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
            return super.shouldOverrideUrlLoading(view, url);
        }
		
    }
}
