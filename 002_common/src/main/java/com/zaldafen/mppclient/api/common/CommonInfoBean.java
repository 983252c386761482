/*
 * Read-only holder of the app center's shared settings and user data: every field is a private
 * String with only a getter and no setter or constructor argument, so values arrive through
 * reflection-based deserialization, as CommonDBUtils does from the commoninfo JSON in its test. A
 * key missing from that JSON leaves its field null, so any getter may return null.
 */
package com.zaldafen.mppclient.api.common;

/**
 * 应用中心的公共信息（与启动Intent的extras同名）
 */
public class CommonInfoBean {
	/**
	 * Field names double as JSON keys, so a renamed field stops receiving its value.
	 */
	private String name;
	private String orgCode;
	private String orgName;
	private String imei;
	private String mac;
	private String imsi;
	private String deviceIp;
	private String sessionId;
	private String phoneNumber;
	private String brand;
	private String model;
	private String os;
	private String osVer;
	private String screenResolution;
	private String appKey;
	private String appSecret;
	/**
	 * Coordinates and the interval stay text; nothing here parses or checks them.
	 */
	private String gpsX;
	private String gpsY;
	private String gpsInterval;
	private String handlingAddr;
	private String reconsiderAddr;
	private String reconsiderOrg;
	private String payToBank;
	private String telephone;
	private String address;
	/**
	 * Region codes are kept as one unsplit string.
	 */
	private String accCodeAdminRegion;
	private String litigationOrg;
	private String vioCodeAdminRegion;
	/**
	 * The bean-style getter for this field is getGetDetentionAddr.
	 */
	private String getDetentionAddr;
	private String orgNameOnSeal;
	/**
	 * Capitalized names, and the CommonDBUtils test feeds these keys capitalized too; the getters
	 * below still read as getArea and getFzjg.
	 */
	private String Area;
	private String Fzjg;
	private String messageServerIp;
	private String messageServerName;
	private String messageServerPort;
	/**
	 * Server address and port stay strings; the port is never parsed here.
	 */
	private String serverIp;
	private String serverPort;
	private String username;

	public String getName() {
		return name;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getImei() {
		return imei;
	}

	public String getMac() {
		return mac;
	}

	public String getImsi() {
		return imsi;
	}

	public String getDeviceIp() {
		return deviceIp;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getBrand() {
		return brand;
	}

	public String getModel() {
		return model;
	}

	public String getOs() {
		return os;
	}

	public String getOsVer() {
		return osVer;
	}

	public String getScreenResolution() {
		return screenResolution;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getGpsX() {
		return gpsX;
	}

	public String getGpsY() {
		return gpsY;
	}

	public String getGpsInterval() {
		return gpsInterval;
	}

	public String getHandlingAddr() {
		return handlingAddr;
	}

	public String getReconsiderAddr() {
		return reconsiderAddr;
	}

	public String getReconsiderOrg() {
		return reconsiderOrg;
	}

	public String getPayToBank() {
		return payToBank;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getAddress() {
		return address;
	}

	public String getAccCodeAdminRegion() {
		return accCodeAdminRegion;
	}

	public String getLitigationOrg() {
		return litigationOrg;
	}

	public String getVioCodeAdminRegion() {
		return vioCodeAdminRegion;
	}

	public String getGetDetentionAddr() {
		return getDetentionAddr;
	}

	public String getOrgNameOnSeal() {
		return orgNameOnSeal;
	}

	public String getArea() {
		return Area;
	}

	public String getFzjg() {
		return Fzjg;
	}

	public String getMessageServerIp() {
		return messageServerIp;
	}

	public String getMessageServerName() {
		return messageServerName;
	}

	public String getMessageServerPort() {
		return messageServerPort;
	}

	public String getServerIp() {
		return serverIp;
	}

	public String getServerPort() {
		return serverPort;
	}

	public String getUsername() {
		return username;
	}
}
