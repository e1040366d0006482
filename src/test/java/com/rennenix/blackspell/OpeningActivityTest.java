/*
 * Builds OpeningActivity through resume before each test. It checks the splash, how banners place
 * the buttons, the three intents the buttons start, ad error handling and the lifecycle calls
 * passed on to ad code. Most checks read Robolectric's log through logged, which MainActivityTest
 * also uses. rule reads one RelativeLayout rule of a view.
 */
package com.rennenix.blackspell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.amazon.device.ads.AdError;
import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest {

    private ActivityController<OpeningActivity> controller;
    private OpeningActivity activity;

    @Before
    public void startLauncher() {
        controller = Robolectric.buildActivity(OpeningActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Returns true when any line under the tag contains the message as a substring, not only an
     * exact match. For example, "paused: MainActivity" matches a longer line that contains it.
     */
    static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * getRules() has one slot per verb. A slot holds 0 when unset, the anchor view's id for rules
     * like BELOW or ABOVE, and RelativeLayout.TRUE (-1) for rules like ALIGN_PARENT_BOTTOM.
     */
    private int rule(int viewId, int verb) {
        return ((RelativeLayout.LayoutParams) activity.findViewById(viewId).getLayoutParams()).getRules()[verb];
    }

    @Test
    public void startShowsSplashAndPlacesButtonsByLoadedBanners() {
        // The splash line must carry the app name and the logo's resource id in lowercase hex
        // after "0x", as Integer.toHexString writes it.
        assertTrue(logged("StartAppAd", "splash shown: " + activity.getString(R.string.app_name)
                + ", logo 0x" + Integer.toHexString(R.drawable.ic_360)));
        // The button block must sit below the AdMob banner, with its top margin taken from the
        // dimension resource converted to whole pixels. The start button must sit above the Amazon
        // banner, which is pinned to the bottom.
        assertEquals(R.id.admob_banner, rule(R.id.buttonLayout, RelativeLayout.BELOW));
        assertEquals((int) activity.getResources().getDimension(R.dimen.other_apps_margin_top),
                ((RelativeLayout.LayoutParams) activity.findViewById(R.id.buttonLayout).getLayoutParams()).topMargin);
        assertEquals(R.id.amazon_banner, rule(R.id.start_button, RelativeLayout.ABOVE));
        assertEquals(RelativeLayout.TRUE, rule(R.id.amazon_banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
    }

    @Test
    public void startButtonOpensSpellList() {
        activity.findViewById(R.id.start_button).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherAppsButtonOpensMarket() {
        activity.findViewById(R.id.other_apps_text_view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.market_uri), intent.getDataString());
    }

    @Test
    public void shareButtonOpensChooser() {
        activity.findViewById(R.id.shareOpen).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(activity.getString(R.string.sharing), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.share_download) + activity.getString(R.string.share_url),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void amazonFailureFallsBackToStartAppBanner() {
        // The Amazon listener is called directly with a failure and a null ad. The error's message
        // must be logged under the amazon_error tag.
        activity.new AmazonBannerListener().onAdFailedToLoad(null, new AdError("no fill"));
        assertTrue(logged(activity.getString(R.string.amazon_error), "no fill"));
        assertEquals(RelativeLayout.TRUE, rule(R.id.startapp_banner, RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The start button's anchor is checked only after idling the main looper, where posted
        // work runs. Before that it may still point at the Amazon banner.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.startapp_banner, rule(R.id.start_button, RelativeLayout.ABOVE));
    }

    @Test
    public void admobErrorCodesAreLoggedByName() {
        OpeningActivity.AdmobListener listener = activity.new AdmobListener();
        String tag = activity.getString(R.string.admob_error);
        // The codes 0 to 3 and 42, which none of the named constants has, must map in order to the
        // messages below. Call i adds line i under the admob_error tag, so the log starts empty
        // for this tag.
        int[] codes = {AdRequest.ERROR_CODE_INTERNAL_ERROR, AdRequest.ERROR_CODE_INVALID_REQUEST,
                AdRequest.ERROR_CODE_NETWORK_ERROR, AdRequest.ERROR_CODE_NO_FILL, 42};
        String[] messages = {"internal error", "invalid request", "network Error", "no fill", "unknown error"};
        for (int i = 0; i < codes.length; i++) {
            listener.onAdFailedToLoad(codes[i]);
            assertEquals(messages[i], ShadowLog.getLogsForTag(tag).get(i).msg);
        }
    }

    @Test
    public void lifecycleReachesStartAppAndAmazonBanner() {
        controller.pause();
        assertTrue(logged("StartAppAd", "resumed: OpeningActivity"));
        assertTrue(logged("StartAppAd", "paused: OpeningActivity"));

        // The back press must be passed to StartApp and must still finish the activity.
        activity.onBackPressed();
        assertTrue(logged("StartAppAd", "back pressed: OpeningActivity"));
        assertTrue(activity.isFinishing());

        // The activity is stopped and destroyed after the pause; destroying it must reach the
        // Amazon banner.
        controller.stop().destroy();
        assertTrue(logged("AdLayout", "banner destroyed"));
    }
}
