/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when it has an ad unit id and MobileAds was initialised.
 */
package com.google.android.gms.ads;

public class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    /** The ad has loaded. */
    public void onAdLoaded() {
    }
}
