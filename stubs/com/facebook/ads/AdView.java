package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view (no ad network here): an empty view whose loads
 * never fill, so it takes no room.
 */
public class AdView extends View implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        setVisibility(GONE);
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    @Override
    public void loadAd() {
        // no fill: the view stays hidden
    }

    @Override
    public void destroy() {
    }
}
