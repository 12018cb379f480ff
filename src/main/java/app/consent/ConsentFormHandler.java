/*
 * Reacts to the consent form's events. It shows the form once it has loaded and dismisses the
 * shared progress dialog when the form opens. When the form closes, it stores the ad preference,
 * then asks ConsentManager.instance for a fresh consent update. The update's boolean goes to the
 * result callback of the ConsentInfoHandler that built the form. On a form failure, nothing is
 * stored and only the update is requested.
 */
package app.consent;

import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentStatus;

/*
    Handler of the consent form
 */
public class ConsentFormHandler extends ConsentFormListener{
    public final ConsentManager manager;
    public final ConsentManager.FormCallback callback;

    public ConsentFormHandler(ConsentManager manager, ConsentManager.FormCallback callback){
        this.manager = manager;
        this.callback = callback;
    }

    // form loaded: show it
    @Override
    public void c() {
        // manager.consentForm is assigned before the form is started, so it is set by the time
        // this runs.
        manager.consentForm.h();
    }

    // form opened
    @Override
    public void d() {
        ConsentManager.ProgressHolder.dialog.dismiss();
    }

    // form closed with the chosen status
    @Override
    public void a(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
        ConsentManager.ProgressHolder.dialog.show();
        // Any status other than PERSONALIZED, UNKNOWN included, stores false.
        if(consentStatus != ConsentStatus.PERSONALIZED){
            manager.preferences.edit().putBoolean("ads_preference", false).apply();
        }else
            manager.allowPersonalizedAds();

        if(callback != null){
            // The callback is cast to HandlerFormCallback to reach the outer handler's result
            // callback, so any other FormCallback type here fails the cast.
            ConsentManager.instance.requestConsentUpdate(new ConsentInfoAdapter(ConsentManager.instance, new ConsentManager.BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    ((ConsentInfoHandler.HandlerFormCallback) ConsentFormHandler.this.callback).owner.callback.onResult(status);
                }
            }));
        }
    }

    // form failed to load or show
    @Override
    public void b(String errorDescription) {
        if(callback != null){
            ConsentManager.instance.requestConsentUpdate(new ConsentInfoAdapter(ConsentManager.instance, new ConsentManager.BooleanCallback() {
                @Override
                public void onResult(boolean status) {
                    ((ConsentInfoHandler.HandlerFormCallback) ConsentFormHandler.this.callback).owner.callback.onResult(status);
                }
            }));
        }
    }
}
