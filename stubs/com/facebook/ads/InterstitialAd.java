package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad network's full-screen ad (no ad network here): every load reports, on the
 * main thread, that no ad is available (NO_FILL), so the app's "after the ad" paths run.
 */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                // Always NO_FILL; the SDK's loadAd fetches an ad and can report onAdLoaded.
                listener.onError(InterstitialAd.this, AdError.NO_FILL);
            }
        });
    }

    /** Nothing was loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
