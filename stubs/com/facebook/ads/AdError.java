package com.facebook.ads;

/**
 * Stand-in for the ad network's SDK: why an ad did not load (here always: no fill).
 */
public class AdError {
    /**
     * Only NO_FILL exists here; the SDK's AdError also carries an error code and message.
     */
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
