/*
 * Shows a list of ten spells and, on a tap, opens ResultActivity with that spell's title,
 * materials and procedure, while running ads from three networks. onCreate builds the list and
 * requests an AdMob banner and an Amazon banner at the top of mainLayout; if the Amazon banner
 * fails, its listener adds a StartApp banner at the bottom. Each item tap also creates a new
 * Amazon interstitial, which its listener shows once it loads or replaces with a StartApp
 * interstitial on failure. The StartAppAd field follows the activity's resume and pause, and
 * onDestroy releases the two banners created in onCreate.
 */
package com.rennenix.blackspell;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.banner.BannerListener;
import com.startapp.android.publish.ads.banner.banner3d.Banner3D;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class MainActivity extends Activity {

    /**
     * Parent for every banner view; it is looked up in onCreate before any setup method adds to
     * it.
     */
    private RelativeLayout mainLayout;
    private AdLayout amazonBanner;
    private AdView adView;
    /**
     * Replaced by a new instance on each list tap, so showAmazonInterstitial works on whichever
     * instance was assigned last.
     */
    private InterstitialAd amazonInterstitial;
    private ListView listView;
    /**
     * Created with this activity at field initialisation; serves the StartApp interstitial
     * fallback and receives the resume and pause callbacks.
     */
    private StartAppAd startAppAd = new StartAppAd(this);

    private String spellTitle;
    private String spellText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mainLayout = (RelativeLayout) findViewById(R.id.linear_layout_main);

        listView = (ListView)findViewById(R.id.listView1);
        // The empty header takes adapter position 0, so the ten cards sit at positions 1 to 10,
        // which is why the click handler counts from 1; the empty footer follows at position 11.
        listView.addHeaderView(new View(this));
        listView.addFooterView(new View(this));

        // The order here must match the position checks in the click handler: hechizoN at index
        // N-1 is shown at position N.
        String[] nombreSpell = {getString(R.string.hechizo1), getString(R.string.hechizo2),
                getString(R.string.hechizo3), getString(R.string.hechizo4),
                getString(R.string.hechizo5), getString(R.string.hechizo6),
                getString(R.string.hechizo7), getString(R.string.hechizo8),
                getString(R.string.hechizo9), getString(R.string.hechizo10)};

        // Cards are added in array order, so the adapter order equals the order of nombreSpell.
        SpellCardAdapter adaptador = new SpellCardAdapter(getApplicationContext(), R.layout.list_item_card);

        for (int i = 0; i < nombreSpell.length; i++)
            adaptador.addCard(new SpellCard(nombreSpell[i]));


        listView.setAdapter(adaptador);

        // The AdMob banner is set up before the click listener and before the Amazon banner, so it
        // is the first banner added to the top of mainLayout.
        setupAdmobBanner();

        listView.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, final View view,
                                            int position, long id) {
                        Intent intent = new Intent(MainActivity.this, ResultActivity.class);
                        // Each branch writes the same three keys and only the resource ids change;
                        // e.g. a tap on position 3 sends hechizo3, material3 and procedimiento3.
                        // Any position outside 1 to 10, such as the header, starts ResultActivity
                        // with no extras.
                        if (position == 1) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo1));
                            intent.putExtra("material1", getResources().getString(R.string.material1));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento1));

                        } else if (position == 2) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo2));
                            intent.putExtra("material1", getResources().getString(R.string.material2));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento2));

                        } else if (position == 3) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo3));
                            intent.putExtra("material1", getResources().getString(R.string.material3));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento3));
                        } else if (position == 4) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo4));
                            intent.putExtra("material1", getResources().getString(R.string.material4));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento4));

                        } else if (position == 5) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo5));
                            intent.putExtra("material1", getResources().getString(R.string.material5));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento5));
                        } else if (position == 6) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo6));
                            intent.putExtra("material1", getResources().getString(R.string.material6));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento6));

                        } else if (position == 7) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo7));
                            intent.putExtra("material1", getResources().getString(R.string.material7));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento7));
                        } else if (position == 8) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo8));
                            intent.putExtra("material1", getResources().getString(R.string.material8));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento8));

                        } else if (position == 9) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo9));
                            intent.putExtra("material1", getResources().getString(R.string.material9));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento9));
                        } else if (position == 10) {
                            intent.putExtra("titulo1", getResources().getString(R.string.hechizo10));
                            intent.putExtra("material1", getResources().getString(R.string.material10));
                            intent.putExtra("procedimiento1", getResources().getString(R.string.procedimiento10));

                        }

                        startActivity(intent);

                        // The interstitial is only requested here; AmazonInterstitialListener
                        // decides whether it or a StartApp ad is shown.
                        loadAmazonInterstitial();

                    }
                }
        );
        // The Amazon banner is set up last, after the list and its click handler are in place.
        setupAmazonBanner();

    }

    @Override
    public void onResume() {
        super.onResume();
        // StartAppAd is told of each resume and pause so its state follows the activity's.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both banners are created in onCreate, so after a completed onCreate they exist by the
        // time the activity is destroyed.
        amazonBanner.destroy();
        adView.destroy();
    }

    @Override
    public void onBackPressed(){
        // Only the default back handling runs here; unlike the opening screen, StartAppAd is not
        // given the back press.
        super.onBackPressed();
    }

    /**
     * Builds the AdMob banner in code and gives it the admob_banner id so that other views can be
     * positioned relative to it. It then sends a request with no targeting and pins the banner to
     * the top centre of mainLayout.
     */
    public void setupAdmobBanner() {
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_main_banner));
        adView.setId(R.id.admob_banner);
        AdmobListener adListener = new AdmobListener();
        adView.setAdListener(adListener);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The request is sent before the view is attached to mainLayout further down.
        adView.loadAd(adRequest);
        RelativeLayout.LayoutParams adParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Add the adView to it
        mainLayout.addView(adView, adParams);

    }


    /**
     * Creates the Amazon banner, full width at the top of mainLayout, and requests an ad; the
     * listener is attached before loadAd so that both load outcomes reach AmazonBannerListener.
     */
    public void setupAmazonBanner() {
        amazonBanner = new AdLayout(this);
        amazonBanner.setId(R.id.amazon_banner);
        amazonBanner.setTimeout(20000);
        AmazonBannerListener amazonBannerListener = new AmazonBannerListener();
        amazonBanner.setListener(amazonBannerListener);

        RelativeLayout.LayoutParams amazonBannerParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        amazonBannerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        amazonBannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        mainLayout.addView(amazonBanner, amazonBannerParams);
        AdTargetingOptions adRequest = new AdTargetingOptions();

        adRequest.a(true);

        amazonBanner.loadAd(adRequest);

    }


    /**
     * Each call makes a new InterstitialAd and overwrites the field; the listener is attached
     * before loadAd so that the load result is delivered to AmazonInterstitialListener.
     */
    public void loadAmazonInterstitial() {
        amazonInterstitial = new InterstitialAd(this);
        amazonInterstitial.setListener(new AmazonInterstitialListener());

        amazonInterstitial.a();
        AdTargetingOptions adRequest = new AdTargetingOptions();
        adRequest.a(true);

        amazonInterstitial.loadAd(adRequest);
    }

    /**
     * Called from AmazonInterstitialListener.onAdLoaded, so at that point the field holds the
     * interstitial that has just loaded.
     */
    private void showAmazonInterstitial() {
        // Display an interstitial
        amazonInterstitial.showAd();


    }





    /**
     * Called by AmazonBannerListener when the Amazon banner fails; places a StartApp banner at the
     * bottom centre of mainLayout, with its results reported to StartAppBannerListener.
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

        mainLayout.addView(startappBanner, startappBannerParams);
    }


    /**
     * Maps the four AdMob error code constants to short texts for logging; any other value falls
     * through to "unknown error".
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
     * Logs AdMob banner outcomes, using string resources as the log tag and message.
     */
    class AdmobListener extends AdListener {

        @Override
        public void onAdFailedToLoad(int errorCode) {

            super.onAdFailedToLoad(errorCode);
            // The numeric code is turned into readable text before logging.
            String errorMessage = getAdErrorMessage(errorCode);
            Log.e(getResources().getString(R.string.admob_error), errorMessage);

        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.i(getResources().getString(R.string.admob_success), getResources().getString(R.string.admob_success_message));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.BELOW, R.id.admob_banner);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        }
    }



    /**
     * Handles the top Amazon banner; a successful load is logged with resource strings as tag and
     * message.
     */
    class AmazonBannerListener extends DefaultAdListener {

        /**
         * Both single-letter callbacks are overridden with empty bodies, so these events do
         * nothing here.
         */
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
            params.addRule(RelativeLayout.ABOVE, R.id.amazon_banner);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin= (int) getResources().getDimension(R.dimen.button_margin_bottom);
        }

        /**
         * When the ad fails to load; falls back to a StartApp banner.
         *
         * @param ad         The ad that fired the event.
         * @param errorCode  The error. See {@link AdError}.
         */
        @Override
        public void onAdFailedToLoad(Ad ad, AdError errorCode) {
            // Logs the error's message, then shows a StartApp banner in place of the Amazon
            // one.
            Log.e(getResources().getString(R.string.amazon_error), errorCode.getMessage());
            setupStartAppBanner();

        }

    }


    /**
     * Handles the interstitial created by loadAmazonInterstitial: a loaded ad is displayed at
     * once, and a failed one is replaced by a StartApp interstitial.
     */
    class AmazonInterstitialListener extends DefaultAdListener {

        @Override
        public void onAdLoaded(Ad ad, AdProperties properties) {
            showAmazonInterstitial();
        }

        @Override
        public void b(Ad ad) {

        }

        @Override
        public void a(Ad ad) {

        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError errorCode) {

            // The fallback goes through the shared startAppAd field, the same object that receives
            // the resume and pause calls.
            startAppAd.showAd();
            startAppAd.loadAd();

        }

    }

    /**
     * Logs the results of the StartApp fallback banner; clicks are ignored.
     */
    class StartAppBannerListener implements BannerListener {


        /**
         * This method is called after a successful received ad.
         */
        @Override
        public void onReceiveAd(View banner) {
            Log.i(getResources().getString(R.string.startapp_success), getResources().getString(R.string.startapp_success_message));
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ABOVE, R.id.startapp_banner);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            params.bottomMargin= (int) getResources().getDimension(R.dimen.button_margin_bottom);
        }

        /**
         * This method is called if ad fails.
         */
        @Override
        public void onFailedToReceiveAd(View banner) {
            // This callback gives no error code, so the failing banner view's toString is logged
            // as the message.
            Log.e(getResources().getString(R.string.startapp_error), banner.toString());

        }

        @Override
        public void onClick(View banner) {

        }
    }

}
