/*
 * Checks that util Log writes d, e, w and i under its TAG with the matching Android priority while
 * DEBUG is true, and writes nothing when it is false.
 */
package com.zaldafen.mppclient.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LogTest {

    @Test
    public void writesUnderTagOnlyWhenDebug() {
        Log.d("d");
        Log.e("e");
        Log.w("w");
        Log.i("i");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Log.TAG);
        // Exactly four entries, in call order, since Robolectric's ShadowLog starts empty for each
        // test.
        assertEquals(4, logs.size());
        assertEquals(android.util.Log.DEBUG, logs.get(0).type);
        assertEquals(android.util.Log.ERROR, logs.get(1).type);
        assertEquals(android.util.Log.WARN, logs.get(2).type);
        assertEquals(android.util.Log.INFO, logs.get(3).type);
        assertEquals("i", logs.get(3).msg);

        ShadowLog.clear();
        // DEBUG is a writable static shared by all code, so finally restores it for later tests.
        Log.DEBUG = false;
        try {
            Log.d("d");
            Log.e("e");
            Log.w("w");
            Log.i("i");
        } finally {
            Log.DEBUG = true;
        }
        assertTrue(ShadowLog.getLogsForTag(Log.TAG).isEmpty());
    }
}
