/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when it has an ad unit id and MobileAds was initialised.
 */
package com.google.android.gms.ads;

/** A banner size in dp. */
public final class AdSize {

    /** The standard banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
