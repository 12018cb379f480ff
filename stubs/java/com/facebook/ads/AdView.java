// Stand-in for Facebook Audience Network (ads are not served here): a plain banner view that keeps
// its placement id and counts as loaded once asked.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public final String placementId;
    public final AdSize adSize;
    public boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    // as high as its ad size
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
                resolveSize((int) (adSize.height * getResources().getDisplayMetrics().density), heightMeasureSpec));
    }

    public void loadAd() {
        loaded = true;
    }
}
