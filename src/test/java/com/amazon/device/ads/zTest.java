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
public class zTest {

    @Test
    public void codesGiveLastTypeAndFlags() {
        z properties = new z(new JSONArray().put(1007).put(1002).put(1004).put(1014).put(1017).put(9999));
        assertEquals(z.a.MRAID_2, properties.a());
        assertTrue(properties.b());
        assertTrue(properties.c());
        assertTrue(properties.d());

        z banner = new z(new JSONArray().put(1001).put(1008).put(1007));
        assertEquals(z.a.IMAGE_BANNER, banner.a());
        assertFalse(banner.b());
        assertTrue(banner.c());
        assertFalse(banner.d());
    }

    @Test
    public void nonIntegerEntryIsLoggedAndSkipped() {
        z properties = new z(new JSONArray().put("banner").put(1016).put(1003));
        assertEquals(z.a.MRAID_1, properties.a());
        assertTrue(properties.b());
        assertEquals(1, ShadowLog.getLogsForTag("z").size());
        assertTrue(ShadowLog.getLogsForTag("z").get(0).msg.startsWith("Unable to parse creative type: "));
    }

    @Test
    public void nullArrayLeavesDefaults() {
        z properties = new z(null);
        assertNull(properties.a());
        assertFalse(properties.b());
        assertFalse(properties.c());
        assertFalse(properties.d());
    }
}
