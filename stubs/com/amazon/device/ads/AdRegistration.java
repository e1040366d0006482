/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;

public final class AdRegistration {

    private static String appKey;

    private AdRegistration() {
    }

    /** A setting the stand-in has no use for. */
    public static void a(boolean enabled) {
    }

    /** A setting the stand-in has no use for. */
    public static void b(boolean enabled) {
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    /**
     * Decides now whether the ad loads, and hands the result to the listener on the main thread:
     * properties from a JSON array holding the ad's creative type code, or an error.
     */
    static void load(final Ad ad, final DefaultAdListener listener, final int creativeType) {
        final boolean registered = appKey != null && !appKey.isEmpty();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (registered) {
                    listener.onAdLoaded(ad, new AdProperties(new JSONArray().put(creativeType)));
                } else {
                    listener.onAdFailedToLoad(ad, new AdError("no app key registered"));
                }
            }
        });
    }
}
