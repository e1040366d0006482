/*
 * Checks how AdProperties turns a JSON array of codes into one type and three flags. The last type
 * code wins, each flag code sets its flag, and unknown or non-integer entries are passed over. A
 * null array keeps the defaults. Robolectric's runner provides the Android log that the parse
 * failure is read back from.
 */
package com.amazon.device.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdPropertiesTest {

    @Test
    public void codesGiveLastTypeAndFlags() {
        // The type codes 1007 then 1017 leave MRAID_2, because 1017 comes last. 1004 sets the flag
        // b() reads, 1002 the one c() reads and 1014 the one d() reads, while 9999 matches no
        // case.
        AdProperties properties = new AdProperties(new JSONArray().put(1007).put(1002).put(1004).put(1014).put(1017).put(9999));
        assertEquals(AdProperties.AdType.MRAID_2, properties.getAdType());
        assertTrue(properties.b());
        assertTrue(properties.c());
        assertTrue(properties.d());

        // The later 1007 overwrites 1008, and only 1001 sets a flag, so c() alone is true.
        AdProperties banner = new AdProperties(new JSONArray().put(1001).put(1008).put(1007));
        assertEquals(AdProperties.AdType.IMAGE_BANNER, banner.getAdType());
        assertFalse(banner.b());
        assertTrue(banner.c());
        assertFalse(banner.d());
    }

    @Test
    public void nonIntegerEntryIsLoggedAndSkipped() {
        AdProperties properties = new AdProperties(new JSONArray().put("banner").put(1016).put(1003));
        assertEquals(AdProperties.AdType.MRAID_1, properties.getAdType());
        assertTrue(properties.b());
        // Only the string entry makes getInt throw, so exactly one line is logged under the
        // class's simple name.
        assertEquals(1, ShadowLog.getLogsForTag("AdProperties").size());
        assertTrue(ShadowLog.getLogsForTag("AdProperties").get(0).msg.startsWith("Unable to parse creative type: "));
    }

    @Test
    public void nullArrayLeavesDefaults() {
        AdProperties properties = new AdProperties(null);
        assertNull(properties.getAdType());
        assertFalse(properties.b());
        assertFalse(properties.c());
        assertFalse(properties.d());
    }
}
