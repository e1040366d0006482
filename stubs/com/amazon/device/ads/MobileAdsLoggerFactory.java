/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

/** Gives loggers. */
class MobileAdsLoggerFactory {

    MobileAdsLogger createMobileAdsLogger(String tag) {
        return new MobileAdsLogger(tag);
    }
}
