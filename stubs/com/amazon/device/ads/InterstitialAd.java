/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private static final String TAG = "InterstitialAd";

    private DefaultAdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    /** A setting the stand-in has no use for. */
    public void a() {
    }

    public void loadAd(AdTargetingOptions options) {
        AdRegistration.load(this, listener, AdProperties.INTERSTITIAL_CODE);
    }

    /** Shows the loaded ad. */
    public void showAd() {
        Log.i(TAG, "interstitial shown");
    }
}
