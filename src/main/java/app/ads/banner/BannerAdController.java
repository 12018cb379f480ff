/*
 * Builds an ad view and an interstitial object for the current screen. The constructor first runs
 * a settings setup under a lock, at most once per process. It then finds the screen's banner
 * container by matching the context's string form against known activity class names, adds the
 * view there and passes it the shared request. The interstitial object gets the second id from
 * AdUnitIds and the same request, and is given a BannerLoadAction that passes adRequest to it
 * again later.
 */
package app.ads.banner;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.widget.LinearLayout;

import c.d.b.b.a.e_2;
import c.d.b.b.a.f_2;
import c.d.b.b.a.h;
import c.d.b.b.a.l;
import c.d.b.b.g.a.a0;
import c.d.b.b.g.a.ck2;
import c.d.b.b.g.a.fl2;
import c.d.b.b.g.a.mm2;
import c.d.b.b.g.a.nm2;
import c.d.b.b.g.a.om2;
import c.d.b.b.g.a.p;
import c.d.b.b.g.a.pa;
import c.d.b.b.g.a.ya;

import com.tl.auto.clicker.autoclicker.More_App;
import com.tl.auto.clicker.autoclicker.Phawk_MainActivity;
import com.tl.auto.clicker.autoclicker.Phawk_PrivacyPolicyActivity;
import com.tl.auto.clicker.autoclicker.R;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoClickSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_AutoSwipeSpeed;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_Instruction;
import com.tl.auto.clicker.autoclicker.servicecontrol.Phawk_SaveActivity;

// Puts a banner ad into the current screen's banner container and keeps an interstitial ad loaded
public class BannerAdController{

    public h bannerView;
    /**
     * One request object is reused for the banner, for the interstitial and for every later call
     * made by BannerLoadAction.
     */
    public e_2 adRequest;
    public l interstitialAd;
    public Context context;
    public BannerAdController(Context context) {
        // Built before anything else, because BannerLoadAction reads this same field when it is
        // invoked later.
        adRequest = new e_2(new e_2.a_2(), null);
        this.context = context;
        // Mobile Ads SDK initialisation, done only once
        nm2 settingManager = nm2.c();
        // Locking on c_4 and checking both e and f lets only one caller enter this block, even
        // when several screens build controllers at once. Because e is set to true before the
        // steps run, later callers skip the block even if a step throws.
        synchronized (settingManager.c_4) {
            if (!settingManager.e && !settingManager.f) {
                settingManager.e = true;
                try {
                    // Creates the shared pa instance lazily, on first need only.
                    if (pa.a == null) {
                        pa.a = new pa();
                    }
                    pa.a.b(context, "YOUR_ADMOB_APP_ID");
                    settingManager.b(context);
                    settingManager.d.D0(new ya());
                    settingManager.d.initialize();
                    fl2 settingService = settingManager.d;
                    mm2 initListener = new mm2(settingManager, context);
                    settingService.d6("YOUR_ADMOB_APP_ID", new c.d.b.b.e.b_2<>(initListener));
                    a0.a(context);
                    p<Boolean> initFlag = a0.y2;
                    // The extra step runs only when the flag read through ck2 is false and
                    // settingManager.a() does not end in "0". In that case a new om2 is stored in
                    // i.
                    if (!ck2.a.g.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        c.d.b.b.a.w.a_2.Z1("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.i = new om2(settingManager);
                    }
                } catch (RemoteException e) {
                    c.d.b.b.a.w.a_2.O1("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        bannerView = new h(context);
        bannerView.setAdSize(f_2.a);
        // AdUnitIds reads the first saved app entry when it is first used, so that saved list must
        // already hold an entry before any controller is built.
        bannerView.setAdUnitId(AdUnitIds.adUnitId);
        LinearLayout targetLayout;
        // Activities keep the default Object.toString, which begins with the class name. For
        // example "...Phawk_MainActivity@1a2b" matches the first pattern. The checks stop at the
        // first match.
        String ctx = String.valueOf(context);
        String mcontext;
        if (ctx.matches(".*Phawk_MainActivity.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            // The cast needs the context to be that activity, and its layout must contain
            // main_banner_container. Otherwise findViewById returns null and addView throws.
            targetLayout = ((Phawk_MainActivity) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        } else if (ctx.matches(".*Phawk_AutoClickSpeed.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            targetLayout = ((Phawk_AutoClickSpeed) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        } else if (ctx.matches(".*Phawk_AutoSwipeSpeed.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            targetLayout = ((Phawk_AutoSwipeSpeed) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        } else if (ctx.matches(".*Phawk_SaveActivity.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            targetLayout = ((Phawk_SaveActivity) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        } else if (ctx.matches(".*Phawk_Instruction.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            targetLayout = ((Phawk_Instruction) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        } else if (ctx.matches(".*Phawk_PrivacyPolicyActivity.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            targetLayout = ((Phawk_PrivacyPolicyActivity) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        } else if (ctx.matches(".*More_App.*")) {
            mcontext = "dopne contaxt in same1: " + context;
            Log.i("mcontext", mcontext);
            targetLayout = ((More_App) context).findViewById(R.id.main_banner_container);
            targetLayout.addView(bannerView);
        }
        // If no pattern matches, the view is attached nowhere but is still passed the request.
        bannerView.a(adRequest);

        interstitialAd = new l(context);
        interstitialAd.c(AdUnitIds.testAdUnitId);
        interstitialAd.a(adRequest);
        // BannerLoadAction keeps this controller and, when its a() runs, passes adRequest to
        // interstitialAd again.
        interstitialAd.b(new BannerLoadAction(this));
    }
}
