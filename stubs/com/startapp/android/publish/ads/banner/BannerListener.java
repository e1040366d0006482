/*
 * Stand-in for the StartApp SDK, which cannot be had here: not the SDK, no ad service behind it.
 * It only lets the app run: a banner loads once StartAppSDK.init was called, and ads are logged, not shown.
 */
package com.startapp.android.publish.ads.banner;

import android.view.View;

public interface BannerListener {

    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onClick(View banner);
}
