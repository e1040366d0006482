/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when it has an ad unit id and MobileAds was initialised.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {

        /** Builds the request. */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
