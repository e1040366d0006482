/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

public class DefaultAdListener {

    public void onAdLoaded(Ad ad, AdProperties properties) {
    }

    public void onAdFailedToLoad(Ad ad, AdError error) {
    }

    public void a(Ad ad) {
    }

    public void b(Ad ad) {
    }
}
