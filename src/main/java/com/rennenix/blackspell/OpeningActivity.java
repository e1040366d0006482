/*
 * Launch screen that shows a StartApp splash, initialises the AdMob and StartApp SDKs, and offers
 * three buttons that open the spell list, a store page or a share chooser. An AdMob banner is
 * pinned to the top and an Amazon banner to the bottom. When they load, their listeners move the
 * button group below the AdMob banner and the start button above the Amazon banner. If the Amazon
 * banner fails, a StartApp banner takes the bottom slot and the start button moves above it once
 * that banner receives an ad. StartAppAd follows the activity's resume, pause and back press, and
 * onDestroy releases the two banners created in onCreate.
 */
package com.rennenix.blackspell;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.banner3d.Banner3D;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class OpeningActivity extends Activity {


    /**
     * Created with this activity at field initialisation; it receives the resume, pause and
     * back-press calls below.
     */
    private StartAppAd startAppAd = new StartAppAd(this);
    private RelativeLayout openingLayout;
    /**
     * Moved by AdmobListener once the top banner loads.
     */
    private RelativeLayout buttonLayout;
    /**
     * Moved by whichever bottom banner reports success, Amazon or StartApp.
     */
    private ImageButton startButton;
    private ImageButton otherAppsButton;
    private ImageButton shareButton;

    private AdLayout amazonBanner;
    private AdView admobBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The splash is requested first, before the layout is set and before either SDK is
        // initialised.
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.drawable.ic_360)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        // The layout must be set before the lookups and banner setup below, which find views in it
        // or add views to it.
        setContentView(R.layout.activity_opening);

        // AdMob
        MobileAds.initialize (this, getResources().getString(R.string.admob_id));

        // StartApp
        StartAppSDK.init(this, getResources().getString(R.string.developer_id), getResources().getString(R.string.app_id), false);

        // Every view is looked up before the banners are set up, because the banner listeners
        // later reposition buttonLayout and startButton.
        buttonLayout = (RelativeLayout) findViewById(R.id.buttonLayout);
        startButton = (ImageButton) findViewById(R.id.start_button);
        otherAppsButton = (ImageButton) findViewById(R.id.other_apps_text_view);
        shareButton = (ImageButton)findViewById(R.id.shareOpen);
        openingLayout = (RelativeLayout) findViewById(R.id.openingLayout);


        // AdMob is initialised above, before this first request; the Amazon app key is registered
        // inside setupAmazonBanner.
        setupAdmobBanner();
        setupAmazonBanner();

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the spell list; this activity is not finished, so it stays underneath.
                Intent intent = new Intent(OpeningActivity.this, MainActivity.class);
                startActivity(intent);
            }
        });

        otherAppsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Hands the market_uri link to whatever app handles ACTION_VIEW for it.
                Intent marketIntent = new Intent( Intent.ACTION_VIEW );
                marketIntent.setData( Uri.parse(getString(R.string.market_uri)));
                startActivity( marketIntent );

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text whose body is share_download followed directly by share_url,
                // with no separator added between them.
                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT, getResources().getString(R.string.sharing));
                shareIntent.putExtra(
                        Intent.EXTRA_TEXT, getResources().getString(R.string.share_download)
                                + getResources().getString(R.string.share_url));
                // The chooser, titled share_title, lets the user pick the receiving app each time.
                startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_title)));

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        startAppAd.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onBackPressed(){
        // StartAppAd gets the back press before the default handling finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Both banners are created in onCreate; after a completed onCreate they exist here.
        amazonBanner.destroy();
        admobBanner.destroy();

    }

    /**
     * Builds the AdMob banner for the opening ad unit and gives it the admob_banner id, which
     * AdmobListener later uses to anchor buttonLayout below it. The banner is pinned to the top
     * centre of openingLayout.
     */
    public void setupAdmobBanner(){
        admobBanner = new AdView(this);
        admobBanner.setAdSize(AdSize.BANNER);
        admobBanner.setAdUnitId(getResources().getString(R.string.admob_opening_banner));
        admobBanner.setId(R.id.admob_banner);
        AdmobListener adListener = new AdmobListener();
        admobBanner.setAdListener(adListener);
        AdRequest admobRequest = new AdRequest.Builder().build();
        admobBanner.loadAd(admobRequest);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        openingLayout.addView(admobBanner, params);
    }



    /**
     * Registers the Amazon app key before the AdLayout is created and loaded. MainActivity's
     * banner setup does not set a key itself, so when MainActivity is reached through the start
     * button, this call has already run.
     */
    public void setupAmazonBanner(){

        AdRegistration.a(false);
        AdRegistration.b(false);
        AdRegistration.setAppKey(getResources().getString(R.string.app_key));

        amazonBanner = new AdLayout(this);
        amazonBanner.setId(R.id.amazon_banner);
        amazonBanner.setTimeout(20000);

        AmazonBannerListener amazonBannerListener = new AmazonBannerListener();
        amazonBanner.setListener(amazonBannerListener);

        RelativeLayout.LayoutParams amazonBannerParams =
        new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amazonBannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The bottom placement leaves the top of the screen to the AdMob banner.
        amazonBannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        openingLayout.addView(amazonBanner, amazonBannerParams);
        AdTargetingOptions adRequest = new AdTargetingOptions();
        adRequest.a(true);

        amazonBanner.loadAd(adRequest);

    }

    /**
     * Fallback for a failed Amazon banner: it takes the same bottom-centre slot and reports to
     * StartAppBannerListener, whose success handler moves the start button above it.
     */
    public void setupStartAppBanner(){
        Banner3D startappBanner = new Banner3D(this);
        startappBanner.setId(R.id.startapp_banner);
        StartAppBannerListener startAppBannerListener = new StartAppBannerListener();
        startappBanner.setBannerListener(startAppBannerListener);
        RelativeLayout.LayoutParams startappBannerParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        startappBannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        startappBannerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        openingLayout.addView(startappBanner, startappBannerParams);
    }

    /**
     * Same mapping as in MainActivity: the four known AdMob codes get a label and any other value
     * gets "unknown error".
     */
    private String getAdErrorMessage(int errorCode) {
        String errorMessage = "unknown error";
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                errorMessage = "internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                errorMessage = "invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                errorMessage = "network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL:
                errorMessage = "no fill";
                break;
        }
        return errorMessage;
    }

    /**
     * Logs AdMob results and, on success, moves the button group under the top banner.
     */
    class AdmobListener extends AdListener {

        @Override
        public void onAdFailedToLoad(int errorCode) {

            super.onAdFailedToLoad(errorCode);
            String errorMessage = getAdErrorMessage(errorCode);
            Log.e(getResources().getString(R.string.admob_error), errorMessage);

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Place the buttons below the AdMob banner
            params.addRule(RelativeLayout.BELOW, R.id.admob_banner);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            // The top margin spaces the buttons away from the banner.
            params.topMargin= (int) getResources().getDimension(R.dimen.other_apps_margin_top);
            // setLayoutParams replaces buttonLayout's params as a whole, so any rules it had from
            // the layout file are dropped.
            buttonLayout.setLayoutParams(params);
        }
    }


    /**
     * Handles the StartApp fallback banner: success moves the start button, failure is only logged
     * and clicks are ignored.
     */
    class StartAppBannerListener implements BannerListener {


        /**
         * This method is called after a successful received ad.
         */
        @Override
        public void onReceiveAd(View banner) {
            Log.i(getResources().getString(R.string.startapp_success), getResources().getString(R.string.startapp_success_message));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Place the start button above the StartApp banner
            params.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin= (int) getResources().getDimension(R.dimen.button_margin_bottom);
            // Replaces startButton's params as a whole, dropping any rules it had from the layout
            // file.
            startButton.setLayoutParams(params);
        }

        /**
         * This method is called if ad fails.
         */
        @Override
        public void onFailedToReceiveAd(View banner) {
            // This callback gives no error code, so the view's toString is logged instead.
            Log.e(getResources().getString(R.string.startapp_error), banner.toString());
        }

        @Override
        public void onClick(View banner) {

        }
    }

    /**
     * Handles the bottom Amazon banner; a successful load moves the start button above it.
     */
    class AmazonBannerListener extends DefaultAdListener {

        @Override
        public void a(Ad ad) {

        }

        @Override
        public void b(Ad ad) {

        }

        @Override
        public void onAdLoaded(Ad ad, AdProperties properties) {
            Log.i(getResources().getString(R.string.amazon_success), getResources().getString(R.string.amazon_success_message));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Place the start button above the Amazon banner
            params.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin= (int) getResources().getDimension(R.dimen.button_margin_bottom);
            // As in the StartApp case, the new params replace the button's previous placement
            // entirely.
            startButton.setLayoutParams(params);
        }

        /**
         * When the ad fails to load; falls back to a StartApp banner.
         *
         * @param ad         The ad that fired the event.
         * @param errorCode  The error. See {@link AdError}.
         */
        @Override
        public void onAdFailedToLoad(Ad ad, AdError errorCode) {
            // Logs the error's message, then adds a StartApp banner at the bottom in place
            // of the Amazon one.
            Log.e(getResources().getString(R.string.amazon_error), errorCode.getMessage());
            setupStartAppBanner();

        }
    }

}
