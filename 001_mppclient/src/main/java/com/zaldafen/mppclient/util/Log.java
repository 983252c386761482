/*
 * Passes debug, error, warning and info messages to android.util.Log under one fixed tag, but only
 * while the DEBUG flag is true.
 */
package com.zaldafen.mppclient.util;

/**
 * <p/>
 * 日志类
 */

public class Log {
    public static final String TAG = "MPPClientAPI_Net";
    /**
     * Public and mutable; setting it false silences all four methods.
     */
    public static boolean DEBUG = true;

    public static void d(String msg) {
        if (DEBUG)
            android.util.Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (DEBUG)
            android.util.Log.e(TAG, msg);
    }

    public static void w(String msg) {
        if (DEBUG)
            android.util.Log.w(TAG, msg);
    }

    public static void i(String msg) {
        if (DEBUG)
            android.util.Log.i(TAG, msg);
    }
}
