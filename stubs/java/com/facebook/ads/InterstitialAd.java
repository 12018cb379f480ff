// Stand-in for Facebook Audience Network (ads are not served here): an interstitial that keeps its
// placement id and counts as loaded once asked.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    public final String placementId;
    public boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        loaded = true;
    }
}
