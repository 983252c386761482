/*
 * Holds the head values of an API request as plain strings that callers fill through setters; the
 * class has no getters, so the values can be read back only from inside it or through reflection.
 */
package com.zaldafen.mppclient.api.bean.request;

/**
 * 请求头(Request Head)
 */
public class RequestHead {
	private String action;
	private String imei;
	private String imsi;
	private String phoneNumber;
	private String appKey;
	private String appSecret;
	/**
	 * GPS coordinates are kept as strings, so no number parsing or range check happens here.
	 */
	private String gpsX;
	private String gpsY;
	private String username;
	private String sessionId;

	public void setAction(String action) {
		this.action = action;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setGpsX(String gpsX) {
		this.gpsX = gpsX;
	}

	public void setGpsY(String gpsY) {
		this.gpsY = gpsY;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
