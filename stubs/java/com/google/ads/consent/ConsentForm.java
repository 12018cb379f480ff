// Stand-in for the consent SDK (a Google service, not served here): the consent form. Loading reports
// it loaded; showing reports it opened, then closed with the status ConsentInformation holds.
package com.google.ads.consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.net.URL;

public class ConsentForm {
    public final Builder builder;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentForm(Builder builder, Object unused) {
        this.builder = builder;
    }

    // load
    public void g() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                builder.listener.c();
            }
        });
    }

    // show
    public void h() {
        builder.listener.d();
        handler.post(new Runnable() {
            @Override
            public void run() {
                builder.listener.a(ConsentInformation.d(builder.context).status, false);
            }
        });
    }

    public static class Builder {
        public final Context context;
        public ConsentFormListener listener;

        public Builder(Context context, URL privacyUrl) {
            this.context = context;
        }

        // with listener
        public Builder g(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        // with the personalized ads option
        public Builder i() {
            return this;
        }

        // with the non-personalized ads option
        public Builder h() {
            return this;
        }
    }
}
