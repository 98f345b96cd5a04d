package com.facebook.ads;

/**
 * Stand-in for the ad network's SDK: what an ad reports to the app.
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
