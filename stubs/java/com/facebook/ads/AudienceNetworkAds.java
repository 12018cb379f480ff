// Stand-in for Facebook Audience Network (ads are not served here): its set-up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
