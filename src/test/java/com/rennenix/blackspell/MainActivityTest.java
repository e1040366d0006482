/*
 * Reaches MainActivity the way a user does, through the opening screen's start button. It checks
 * the ten-spell list, the intents that taps send to ResultActivity, what ResultActivity shows, the
 * ad fallback without an app key, and which lifecycle calls reach the ad code. openList and tap
 * both idle the main looper, because ad results are posted to it. Ad checks read log lines through
 * OpeningActivityTest.logged.
 */
package com.rennenix.blackspell;

import static com.rennenix.blackspell.OpeningActivityTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.AdRegistration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The string named name + n, as hechizo4 for ("hechizo", 4). */
    private static String spell(Context context, String name, int n) {
        // getIdentifier returns 0 for a name with no string resource, and getString(0) then
        // throws. So an index with no such string fails the test instead of giving empty text.
        return context.getString(context.getResources().getIdentifier(name + n, "string", context.getPackageName()));
    }

    /**
     * From the launcher, as a user does: the opening screen's start button opens the list. Without
     * an app key, the key that the opening screen registered is taken back first.
     */
    private ActivityController<MainActivity> openList(boolean withAppKey) {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        opening.findViewById(R.id.start_button).performClick();
        if (!withAppKey) {
            // The key is cleared after the opening screen has registered it and before
            // MainActivity is built. Every Amazon load that MainActivity starts then reports
            // failure, because load reads the key at call time.
            AdRegistration.setAppKey("");
        }
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, shadowOf(opening).getNextStartedActivity()).setup();
        // Runs the posted ad results, so each banner and interstitial has loaded or failed before
        // the test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static Intent tap(MainActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.listView1)).performItemClick(null, position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listShowsTenSpellsInOrderBetweenHeaderAndFooter() {
        MainActivity activity = openList(true).get();
        ListView list = activity.findViewById(R.id.listView1);
        ListAdapter adapter = list.getAdapter();
        // Ten spells plus a header and a footer make 12. The header and footer have no data item,
        // so getItem gives null at 0 and 11.
        assertEquals(12, adapter.getCount());
        assertNull(adapter.getItem(0));
        assertNull(adapter.getItem(11));
        for (int n = 1; n <= 10; n++) {
            // Row n must read the string hechizoN. For n = 4 that is R.string.hechizo4.
            TextView row = (TextView) adapter.getView(n, null, list);
            assertEquals(spell(activity, "hechizo", n), row.getText().toString());
        }
        assertTrue(activity.findViewById(R.id.admob_banner).isShown());
        assertTrue(activity.findViewById(R.id.amazon_banner).isShown());
    }

    @Test
    public void tapStartsResultWithThatSpellAndShowsInterstitial() {
        MainActivity activity = openList(true).get();
        for (int n = 1; n <= 10; n++) {
            Intent intent = tap(activity, n);
            assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(spell(activity, "hechizo", n), intent.getStringExtra("titulo1"));
            assertEquals(spell(activity, "material", n), intent.getStringExtra("material1"));
            assertEquals(spell(activity, "procedimiento", n), intent.getStringExtra("procedimiento1"));
        }
        // Header and footer taps start an intent with no extras at all, so getExtras is null.
        assertNull(tap(activity, 0).getExtras());
        assertNull(tap(activity, 11).getExtras());
        // With the key set, taps show the Amazon interstitial, which logs under its own tag, and
        // StartApp shows no ad.
        assertTrue(logged("InterstitialAd", "interstitial shown"));
        assertFalse(logged("StartAppAd", "ad shown"));
    }

    @Test
    public void resultShowsTheSpellGivenAndNothingWithoutOne() {
        MainActivity activity = openList(true).get();
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, tap(activity, 4)).setup().get();
        assertEquals(activity.getString(R.string.hechizo4), ((TextView) result.findViewById(R.id.titulo)).getText().toString());
        assertEquals(activity.getString(R.string.material4), ((TextView) result.findViewById(R.id.material)).getText().toString());
        assertEquals(activity.getString(R.string.procedimiento4),
                ((TextView) result.findViewById(R.id.procedimiento)).getText().toString());

        // An intent without extras gives null strings, and TextView.setText(null) shows empty
        // text.
        ResultActivity empty = Robolectric.buildActivity(ResultActivity.class, tap(activity, 0)).setup().get();
        assertEquals("", ((TextView) empty.findViewById(R.id.titulo)).getText().toString());
        assertEquals("", ((TextView) empty.findViewById(R.id.procedimiento)).getText().toString());
    }

    @Test
    public void withoutAppKeyStartAppTakesOverBannerAndInterstitial() {
        MainActivity activity = openList(false).get();
        // Without a key the Amazon banner fails, and the StartApp banner must then be pinned to
        // the parent's bottom.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) activity.findViewById(R.id.startapp_banner)
                .getLayoutParams()).getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertTrue(logged(activity.getString(R.string.startapp_success), activity.getString(R.string.startapp_success_message)));

        tap(activity, 1);
        // After the fallback, a tap shows a StartApp ad and loads the next one. No Amazon
        // interstitial appears.
        assertTrue(logged("StartAppAd", "ad shown: MainActivity"));
        assertTrue(logged("StartAppAd", "ad loaded: MainActivity"));
        assertFalse(logged("InterstitialAd", "interstitial shown"));
    }

    @Test
    public void lifecycleReachesStartAppAndAmazonBanner() {
        ActivityController<MainActivity> controller = openList(true);
        // The resumed line comes from setup. Pause, stop and destroy must then reach StartApp and
        // destroy the Amazon banner.
        controller.pause().stop().destroy();
        assertTrue(logged("StartAppAd", "resumed: MainActivity"));
        assertTrue(logged("StartAppAd", "paused: MainActivity"));
        assertTrue(logged("AdLayout", "banner destroyed"));
    }
}
