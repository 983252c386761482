package com.zaldafen.mppclient.api.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import appcenter.AppCenterProvider;

@RunWith(RobolectricTestRunner.class)
public class CommonDBUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * One insert adds one row whose commoninfo column holds the given text.
     */
    private void insert(String commoninfo) {
        ContentValues values = new ContentValues();
        values.put("commoninfo", commoninfo);
        context.getContentResolver().insert(CommonDBUtils.COMMON_INFO_URI, values);
    }

    @Test
    public void readsCommonInfoOfTheAppCenter() {
        Robolectric.setupContentProvider(AppCenterProvider.class, "appCenter_db");
        insert("{\"username\":\"zhangsan\",\"sessionId\":\"s-1\",\"Area\":\"ji\",\"serverPort\":\"8080\"}");

        CommonInfoBean bean = CommonDBUtils.getCommoninfo(context);

        assertEquals("zhangsan", bean.getUsername());
        assertEquals("s-1", bean.getSessionId());
        assertEquals("ji", bean.getArea());
        assertEquals("8080", bean.getServerPort());
    }

    @Test
    public void lastRowWinsAndUnreadableInfoIsNull() {
        // With no provider registered yet, the lookup gives null rather than throwing.
        assertNull(CommonDBUtils.getCommoninfo(context));

        Robolectric.setupContentProvider(AppCenterProvider.class, "appCenter_db");
        insert("{\"username\":\"zhangsan\"}");
        insert("{\"username\":\"lisi\"}");
        // Of several rows only the last is used.
        assertEquals("lisi", CommonDBUtils.getCommoninfo(context).getUsername());

        insert("not json");
        // An unparsable last row gives null; earlier good rows are not used instead.
        assertNull(CommonDBUtils.getCommoninfo(context));
    }

    @Test
    public void notifyCountReachesTheAppCenter() {
        List<Intent> received = new ArrayList<>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("ydjw.ACTION_APP_NOTIFY_COUNT"), Context.RECEIVER_EXPORTED);

        CommonDBUtils.sendNotifyCount(context, "com.example.app", 3);
        // Robolectric delivers the broadcast on the main looper, so it must be idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertEquals("com.example.app", received.get(0).getStringExtra("apppackagename"));
        // getIntExtra's default 0 would show a missing extra as a failure.
        assertEquals(3, received.get(0).getIntExtra("notifycount", 0));
    }
}
