/*
 * Stand-in for the Google Mobile Ads SDK (AdMob), which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: an ad loads when it has an ad unit id and MobileAds was initialised.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

/** A banner: a plain box of its ad size once its ad has loaded. */
public class AdView extends FrameLayout {

    private AdSize adSize;
    private String adUnitId;
    private AdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean valid = MobileAds.initialized && adUnitId != null && !adUnitId.isEmpty();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!valid) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (adSize.width * density));
                setMinimumHeight((int) (adSize.height * density));
                setBackgroundColor(0xFFCFD8DC);
                Log.i("AdView", "banner loaded: " + adUnitId);
                listener.onAdLoaded();
            }
        });
    }

    /** Drops a load still pending, so the listener hears nothing more. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        Log.i("AdView", "banner destroyed");
    }
}
