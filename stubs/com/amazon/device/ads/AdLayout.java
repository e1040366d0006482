/*
 * Stand-in for the Amazon Mobile Ads SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when an app key was registered and fails when none was.
 */
package com.amazon.device.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner: a plain box of banner height once its ad has loaded. */
public class AdLayout extends FrameLayout implements Ad {

    private static final String TAG = "AdLayout";

    private DefaultAdListener listener;

    public AdLayout(Context context) {
        super(context);
    }

    /** Results come at once here, so no timeout is ever reached. */
    public void setTimeout(int milliseconds) {
    }

    public void setListener(DefaultAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdTargetingOptions options) {
        AdRegistration.load(this, new DefaultAdListener() {
            @Override
            public void onAdLoaded(Ad ad, AdProperties properties) {
                setMinimumHeight((int) (50 * getResources().getDisplayMetrics().density));
                setBackgroundColor(0xFFB0BEC5);
                Log.i(TAG, "banner loaded: " + properties.getAdType());
                listener.onAdLoaded(ad, properties);
            }

            @Override
            public void onAdFailedToLoad(Ad ad, AdError error) {
                listener.onAdFailedToLoad(ad, error);
            }
        }, AdProperties.IMAGE_BANNER_CODE);
    }

    /** Destroys the banner. */
    public void destroy() {
        Log.i(TAG, "banner destroyed");
    }
}
