package com.facebook.ads;

/**
 * Stand-in for the ad network's banner sizes.
 */
public enum AdSize {
    /**
     * Only this constant exists here; the SDK also has taller banner and rectangle sizes.
     */
    BANNER_HEIGHT_50
}
