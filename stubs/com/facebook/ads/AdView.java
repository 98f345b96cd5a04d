package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view (no ad network here): an empty view whose loads
 * never fill, so it takes no room.
 */
public class AdView extends View {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        // Hidden from the start and never loads, unlike the SDK's banner, which fetches an ad.
        setVisibility(GONE);
    }

    public void loadAd() {
        // no fill: the view stays hidden
    }
}
