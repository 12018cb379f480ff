// Stand-in for the consent SDK (a Google service, not served here): it holds a status (and whether the
// user is in the EEA, or a failure) and answers update requests with it on the main thread.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.List;

public class ConsentInformation {
    public static ConsentInformation instance;

    public final Context context;
    public ConsentStatus status = ConsentStatus.UNKNOWN;
    public boolean inEeaOrUnknown;
    public String failure;

    public ConsentInformation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConsentInformation d(Context context) {
        if (instance == null) {
            instance = new ConsentInformation(context);
        }
        return instance;
    }

    // is this a test device
    public boolean g() {
        return false;
    }

    // the device id
    public String c() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // is the user in the EEA or unknown
    public boolean f() {
        return inEeaOrUnknown;
    }

    public static class ConsentInfoUpdateTask {
        public final ConsentInformation information;
        public final ConsentInfoUpdateListener listener;

        public ConsentInfoUpdateTask(String url, ConsentInformation information, List<String> publisherIds,
                                     ConsentInfoUpdateListener listener) {
            this.information = information;
            this.listener = listener;
        }

        public void execute() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (information.failure != null) {
                        listener.a(information.failure);
                    } else {
                        listener.b(information.status);
                    }
                }
            });
        }
    }
}
