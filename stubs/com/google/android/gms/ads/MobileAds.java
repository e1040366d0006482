/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when it has an ad unit id and MobileAds was initialised.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    static boolean initialized;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        initialized = true;
        Log.i("MobileAds", "initialized: " + applicationId);
    }
}
