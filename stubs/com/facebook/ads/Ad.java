package com.facebook.ads;

/**
 * Stand-in for the ad network's SDK (no ads are served here): an ad unit that listeners are told
 * about.
 */
public interface Ad {
}
