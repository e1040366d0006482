/*
 * Stand-in for the StartApp SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: a banner loads once StartAppSDK.init was called, and ads are logged, not shown.
 */
package com.startapp.android.publish.ads.banner.banner3d;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.adsCommon.StartAppSDK;

/**
 * A banner: a plain box of banner size once its ad has loaded. It loads when attached, since the
 * app sets its listener after building it.
 */
public class Banner3D extends FrameLayout {

    private BannerListener listener;

    public Banner3D(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final boolean initialized = StartAppSDK.isInitialized();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!initialized) {
                    listener.onFailedToReceiveAd(Banner3D.this);
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth((int) (300 * density));
                setMinimumHeight((int) (50 * density));
                setBackgroundColor(0xFF90A4AE);
                listener.onReceiveAd(Banner3D.this);
            }
        });
    }
}
