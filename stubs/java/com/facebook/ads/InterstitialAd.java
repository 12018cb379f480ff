// Stand-in for Facebook Audience Network (ads are not served here): an interstitial that shows
// nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
    }
}
