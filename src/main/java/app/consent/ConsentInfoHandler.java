/*
 * Handles the first consent update. For a known status it dismisses the shared progress dialog,
 * stores ads_preference and reports consentInformation.f() to the result callback. For UNKNOWN
 * with f() true, it builds and starts the consent form instead, leaving the dialog and the
 * callback to ConsentFormHandler. In every outcome, failure included, f() is also saved as
 * user_status.
 */
package app.consent;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Handler of the consent info request
 */
public class ConsentInfoHandler extends ConsentManager.ConsentInfoCallback{

    public final ConsentManager manager;
    public final ConsentManager.ResultCallback callback;

    public ConsentInfoHandler(ConsentManager manager, ConsentManager.ResultCallback callback){
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onStatus(ConsentInformation consentInformation, ConsentStatus consentStatus) {
        switch (consentStatus){
            case NON_PERSONALIZED:
                ConsentManager.ProgressHolder.dialog.dismiss();
                // NON_PERSONALIZED is the only status here that stores false.
                manager.preferences.edit().putBoolean("ads_preference", false).apply();
                callback.onResult(consentInformation.f());
                break;
            case PERSONALIZED:
                ConsentManager.ProgressHolder.dialog.dismiss();
                manager.allowPersonalizedAds();
                callback.onResult(consentInformation.f());
                break;
            case UNKNOWN:
                // When f() is false, UNKNOWN is treated like PERSONALIZED.
                if(consentInformation.f()){
                    ConsentManager.FormCallback formCallback = new HandlerFormCallback();
                    URL privacyUrlObj = null;
                    try {
                        // A malformed privacyUrl leaves privacyUrlObj null, and the builder
                        // receives null.
                        privacyUrlObj = new URL(manager.privacyUrl);
                    } catch (MalformedURLException e) {
                        // an invalid privacy URL is passed on as null
                    }
                    // The form is built from this builder and stored on manager before g() is
                    // called, because ConsentFormHandler.c() reaches it through
                    // manager.consentForm.
                    ConsentForm.Builder builder = new ConsentForm.Builder(manager.context, privacyUrlObj);
                    builder.g(new ConsentFormHandler(manager, formCallback));
                    builder.i();
                    builder.h();
                    (manager.consentForm = new ConsentForm(builder, null)).g();
                }else{
                    ConsentManager.ProgressHolder.dialog.dismiss();
                    manager.allowPersonalizedAds();
                    callback.onResult(consentInformation.f());
                }
                break;
            // Any other status is treated like PERSONALIZED.
            default:
                ConsentManager.ProgressHolder.dialog.dismiss();
                manager.allowPersonalizedAds();
                callback.onResult(consentInformation.f());
        }
        // Runs after every branch, including UNKNOWN while the form is still pending.
        manager.preferences.edit().putBoolean("user_status", consentInformation.f()).apply();
    }

    @Override
    public void onFailed(ConsentInformation consentInformation,
                         String reason){
        ConsentManager.ProgressHolder.dialog.dismiss();
        manager.preferences.edit().putBoolean("user_status", consentInformation.f()).apply();
        callback.onResult(consentInformation.f());
    }

    // Form callback through which the form handler reaches this handler's result callback
    public class HandlerFormCallback extends ConsentManager.FormCallback {
        /**
         * Captured when the object is created, so ConsentFormHandler can reach owner.callback.
         */
        public final ConsentInfoHandler owner = ConsentInfoHandler.this;
    }
}
