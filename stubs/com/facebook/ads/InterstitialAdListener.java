package com.facebook.ads;

/**
 * Stand-in for the ad network's SDK: what a full-screen ad reports to the app.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
