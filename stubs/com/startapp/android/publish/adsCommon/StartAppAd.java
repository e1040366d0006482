/*
 * Stand-in for the StartApp SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: a banner loads once StartAppSDK.init was called, and ads are logged, not shown.
 */
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.startapp.android.publish.ads.splash.SplashConfig;

public class StartAppAd {

    private static final String TAG = "StartAppAd";

    private final Context context;

    /** Only keeps the context: the app builds this in a field, before its activity is created. */
    public StartAppAd(Context context) {
        this.context = context;
    }

    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        Log.i(TAG, "splash shown: " + config);
    }

    public void onResume() {
        Log.i(TAG, "resumed: " + context.getClass().getSimpleName());
    }

    public void onPause() {
        Log.i(TAG, "paused: " + context.getClass().getSimpleName());
    }

    public void onBackPressed() {
        Log.i(TAG, "back pressed: " + context.getClass().getSimpleName());
    }

    public void showAd() {
        Log.i(TAG, "ad shown: " + context.getClass().getSimpleName());
    }

    public void loadAd() {
        Log.i(TAG, "ad loaded: " + context.getClass().getSimpleName());
    }
}
