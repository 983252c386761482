/*
 * Checks that Session.initSession spreads Intent extras over the session, its User and its Config,
 * that Config maps area and issuing-authority values to list positions, and that User splits its
 * region code strings once and keeps the result.
 */
package com.zaldafen.mppclient.api.session;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Before
    public void newSession() {
        // Session is a static singleton, so it is cleared before each test.
        Session.set(null);
    }

    @Test
    public void initSessionFillsSessionUserAndConfig() {
        Intent intent = new Intent()
                .putExtra("username", "zhangsan")
                .putExtra("sessionId", "s-1")
                .putExtra("imei", "860000000000001")
                .putExtra("accCodeAdminRegion", "130100*")
                .putExtra("Area", "ji")
                .putExtra("Fzjg", "冀B")
                .putExtra("serverPort", "9090");

        Session.initSession(intent);

        Session session = Session.get();
        assertEquals("zhangsan", session.getUsername());
        assertEquals("s-1", session.getSessionId());
        assertEquals("860000000000001", session.getImei());
        // The region code extra lands on the User, while Area, Fzjg and serverPort land on the
        // Config.
        assertEquals("130100*", session.getUser().getAccCodeAdminRegion());
        assertEquals("ji", session.getConfig().getArea());
        assertEquals("冀B", session.getConfig().getFzjg());
        assertEquals("9090", session.getConfig().getServerPort());
    }

    @Test
    public void areaAndIssuingAuthorityPositions() {
        Context context = RuntimeEnvironment.getApplication();
        Config config = new Config();
        // A new Config's default area is at index 0, and 冀J is at index 8 in that area's list.
        assertEquals(0, config.getAreaPosition(context));
        config.setFzjg("冀J");
        assertEquals(8, config.getFZJGPosition(context, config.getArea()));

        config.setArea("jing");
        config.setFzjg("京A");
        // -1 means not found: jing is not a known area and 京A is not in the ji list.
        assertEquals(-1, config.getAreaPosition(context));
        assertEquals(-1, config.getFZJGPosition(context, "ji"));
    }

    @Test
    public void regionCodesAreSplitOnceAndCached() {
        User user = new User();
        // '*' separates accident codes, and the trailing '*' adds no empty entry; violation codes
        // are split on ','.
        user.setAccCodeAdminRegion("130100*130200*");
        user.setVioCodeAdminRegion("130100,130300");

        assertArrayEquals(new String[]{"130100", "130200"}, user.getSGCL_XZQHDMs());
        assertArrayEquals(new String[]{"130100", "130300"}, user.getWFCL_XZQHDMs());

        // The setters don't reset the cached arrays, so the old splits come back below.
        user.setAccCodeAdminRegion("139900");
        user.setVioCodeAdminRegion("139900");
        assertArrayEquals(new String[]{"130100", "130200"}, user.getSGCL_XZQHDMs());
        assertArrayEquals(new String[]{"130100", "130300"}, user.getWFCL_XZQHDMs());
        // Nulling the package-visible cache field makes the next get split the new value.
        user.sgcl_xzqhdm = null;
        assertArrayEquals(new String[]{"139900"}, user.getSGCL_XZQHDMs());
    }
}
