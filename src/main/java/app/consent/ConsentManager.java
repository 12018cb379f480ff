/*
 * Holds the publisher id, privacy URL, context and preferences that the consent classes use, and
 * keeps the newest instance in a static field. requestConsentUpdate starts an update task for the
 * publisher id. It routes the result's status or failure to a ConsentInfoCallback:
 * ConsentInfoHandler for the first request, ConsentInfoAdapter for follow-ups. The handlers store
 * results in the preferences under ads_preference and user_status.
 */
package app.consent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.util.Arrays;

public class ConsentManager {
    public String publisherId;
    public String privacyUrl;

    /**
     * Overwritten by every constructor call, so handlers reach the most recently built manager.
     */
    public static ConsentManager instance;
    public String message = "";
    public String logTag = "ID_LOG";

    public Context context;
    public ConsentForm consentForm;
    public SharedPreferences preferences;



    public ConsentManager(Context context, String publisherId, String privacyUrl){
        this.context = context;
        // The same preferences file is written by every handler.
        preferences = context.getSharedPreferences("com.example.consentsdk", Context.MODE_PRIVATE);
        this.publisherId = publisherId;
        this.privacyUrl = privacyUrl;
        instance = this;
    }

    /**
     * Only ever writes true; the handlers write false directly.
     */
    public void allowPersonalizedAds(){
        preferences.edit().putBoolean("ads_preference", true).apply();
    }

    public static abstract class FormCallback{
    }

    public static abstract class ConsentInfoCallback {
        public abstract void onStatus(ConsentInformation consentInformation, ConsentStatus consentStatus);

        public abstract void onFailed(ConsentInformation consentInformation,
                             String reason);
    }

    public static abstract class ResultCallback{
        public abstract void onResult(boolean status);
    }

    public static abstract class BooleanCallback {
        public abstract void onResult(boolean result);
    }

    public final void requestConsentUpdate(final ConsentInfoCallback callback){
        final ConsentInformation consentInformation = ConsentInformation.d(context);
        String[] publisherIds = {publisherId};
        ConsentInfoUpdateListener consentInfoUpdateListener = new ConsentInfoUpdateListener() {
            @Override
            public void b(ConsentStatus consentStatus) {
                // A null callback makes status delivery do nothing.
                if(callback != null)
                    callback.onStatus(consentInformation, consentStatus);
            }

            @Override
            public void a(String reason) {
                callback.onFailed(consentInformation, reason);

            }
        };
        String logMessage;
        // Only logs whether this is a test device, or the id to register it as one; the request
        // itself does not depend on it.
        if(consentInformation.g()){
            logMessage = "This request is sent from a test device.";
        }
        else{
            String deviceId = consentInformation.c();
            logMessage = "Use ConsentInformation.getInstance(context).addTestDevice(\"" +
                    deviceId + "\") to get test ads on this device.";
        }
        Log.i("ConsentInformation", logMessage);
        // Started right away; it reports back through the listener above.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                consentInformation, Arrays.asList(publisherIds), consentInfoUpdateListener)
                .execute();
    }

    public static class ProgressHolder{
        /**
         * Static and shared. It must be assigned before any handler runs, because each one calls
         * show or dismiss on it directly.
         */
        public static ProgressDialog dialog;
    }

}
