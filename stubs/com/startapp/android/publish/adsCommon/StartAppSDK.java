/*
 * Stand-in for the StartApp SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: a banner loads once StartAppSDK.init was called, and ads are logged, not shown.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public final class StartAppSDK {

    private static boolean initialized;

    private StartAppSDK() {
    }

    public static void init(Context context, String developerId, String appId, boolean returnAds) {
        initialized = true;
        Log.i("StartAppSDK", "initialized: " + developerId + " " + appId);
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
