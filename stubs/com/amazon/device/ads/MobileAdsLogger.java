/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

import android.util.Log;

/** A logger under one tag. */
class MobileAdsLogger {

    private final String tag;

    MobileAdsLogger(String tag) {
        this.tag = tag;
    }

    void d(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }
}
