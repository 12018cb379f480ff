/*
 * Turns a consent update into one boolean: on success it passes consentInformation.f(), on failure
 * false. The status itself is ignored.
 */
package app.consent;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

/**
 * Passes the result of a consent info request on as a boolean.
 */
public class ConsentInfoAdapter extends ConsentManager.ConsentInfoCallback{

    public final ConsentManager.BooleanCallback callback;

    public ConsentInfoAdapter(ConsentManager manager, ConsentManager.BooleanCallback callback){
        this.callback = callback;
    }

    @Override
    public void onStatus(ConsentInformation consentInformation, ConsentStatus consentStatus) {
        callback.onResult(consentInformation.f());
    }

    @Override
    public void onFailed(ConsentInformation consentInformation,
                         String reason){
        callback.onResult(false);
    }
}
