/*
 * Static helpers: a connectivity check on the active network and a debug log shortcut.
 */
package com.zaldafen.mppclient.api.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaldafen.mppclient.util.Log;

public class Utils {

    /**
     * 网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which the check below reports as unavailable.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 调试日志
     */
    public static void D(String msg) {
        Log.d(msg);
    }
}
