/*
 * Reads a shared settings record from a content provider and turns its JSON into a CommonInfoBean,
 * and separately broadcasts an app's notification count. The two static helpers share no state and
 * can be called in any order.
 */
package com.zaldafen.mppclient.api.common;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.google.gson.Gson;

public class CommonDBUtils {

	public static final Uri COMMON_INFO_URI = Uri
			.parse("content://appCenter_db/common_info");

	public static CommonInfoBean getCommoninfo(Context context) {
		CommonInfoBean commonBean = new CommonInfoBean();
		Cursor cursor = context.getContentResolver().query(COMMON_INFO_URI,
				null, null, null, null);
		// No provider or query failure: same result as a read error
		if (cursor == null) {
			return null;
		}
		try {
			cursor.moveToFirst();
			String commoninfo;
			// Each row overwrites commonBean, so the last row wins; an empty cursor returns the
			// fresh default bean rather than null.
			while (!cursor.isAfterLast()) {
				commoninfo = cursor.getString(cursor
						.getColumnIndex("commoninfo"));
				Gson gson = new Gson();
				commonBean = gson.fromJson(commoninfo,
						CommonInfoBean.class);
				cursor.moveToNext();
			}
		} catch (Exception e) {
			// A missing column or malformed JSON lands here and yields null, but the finally block
			// still closes the cursor.
			return null;
		} finally {
			cursor.close();
		}
		return commonBean;
	}

	public static void sendNotifyCount(Context context, String packagename,int notifycount) {
		// Receivers must use this exact action and the two extra keys below to read the count.
		Intent intent = new Intent("ydjw.ACTION_APP_NOTIFY_COUNT");
		intent.putExtra("apppackagename", packagename);
		intent.putExtra("notifycount", notifycount);
		context.sendBroadcast(intent);
	}
}
