/*
 * Process-wide singleton holding the logged-in user, device identity, app key and secret, GPS
 * position and server Config, which every request reads. get creates it lazily and set replaces
 * it. ApiAsyncTask copies fields from it into each request head. initSession fills the current
 * instance from an Intent's string extras, one key per field.
 */
package com.zaldafen.mppclient.api.session;

import android.content.Intent;

import java.io.Serializable;

public class Session implements Serializable {
	private static final long serialVersionUID = -7060210544600464459L;
	public static final String KEY = "com.allaccess.mppc.api.session";

	/**
	 * Session
	 */
	static Session session;

	/**
	 * 系统版本
	 */
	public enum EVersion {
		/**
		 * 在线版
		 */
		Online,
		/**
		 * 离线版
		 */
		Offline
	}

	// 用户信息
	/**
	 * 警员名称
	 */
	private String name;
	/**
	 * 用户名
	 */
	private String username = "";
    /*
	 * 用户密码
	 */
	private String password = "";
	/*
	 * 用户sessionId
	 */
	private String sessionId;
	/**
	 * 登录的用户
	 */
	private User User;
	// 辖区信息
	/**
	 * 分支机构所在区域代码
	 */
	private String orgCode;
	/**
	 * 分支机构名称
	 */
	private String orgName;
	// 手机信息
	/**
	 * 手机电话号码
	 */
	private String phoneNumber = "";
	/**
	 * 国际移动设备身份码 即手机的“串号”，是由15位数字组成的”电子串号”
	 */
	private String imei = "";
	/**
	 * MAC地址
	 */
	private String mac = "";
	/**
	 * IP地址信息
	 */
	private String deviceIp = "";
	/**
	 * 国际移动用户识别码 手机卡
	 */
	private String imsi = "";
	/**
	 * 手机品牌
	 */
	private String brand = "";
	/**
	 * 手机型号
	 */
	private String model = "";
	/**
	 * 手机操作系统
	 */
	private String os = "";
	/**
	 * 手机操作系统版本
	 */
	private String osVer = "";
	/**
	 * 分辨率
	 */
	private String screenResolution = "";
	/**
	 * 登录状态
	 */
	private boolean LoginState = false;
	/**
	 * AppKey
	 */
	String appKey;
	/**
	 * appsecret
	 */
	String appSecret;
	/**
	 * 系统版本（在线版/离线版）
	 */
	private EVersion Version = EVersion.Online;

	/**
	 * Created in the constructor, so getConfig is non-null unless setConfig(null) is called.
	 */
	private Config Config;

	/**
	 * The string "0" is sent as the GPS position in request heads until real values are set.
	 */
	private String gpsX = "0";
	private String gpsY = "0";

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public boolean isLoginState() {
		return LoginState;
	}

	public void setLoginState(boolean loginState) {
		LoginState = loginState;
	}

	/**
	 * Non-null after construction unless setUser(null) is called. ApiAsyncTask checks it to decide
	 * whether to send username and sessionId.
	 */
	public User getUser() {
		return User;
	}

	public void setUser(User user) {
		this.User = user;
	}

	public EVersion getVersion() {
		return Version;
	}

	public void setVersion(EVersion version) {
		this.Version = version;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public String getGpsX() {
		return gpsX;
	}

	public void setGpsX(String gpsX) {
		this.gpsX = gpsX;
	}

	public String getGpsY() {
		return gpsY;
	}

	public void setGpsY(String gpsY) {
		this.gpsY = gpsY;
	}

	public Config getConfig() {
		return Config;
	}

	public void setConfig(Config config) {
		Config = config;
	}

	/**
	 * Creates the User and Config up front so initSession and ApiAsyncTask can call getUser and
	 * getConfig without null checks.
	 */
	public Session() {
		User = new User();
		Config = new Config();
	}

	/**
	 * Session 用来表示整个系统使用期间不变得属性或者变量
	 */
	public static Session get() {
		// The first call creates a Session with default values; later calls return the same
		// instance until set replaces it.
		if (session == null) {
			session = new Session();
		}
		return session;
	}

	/**
	 * Replaces the shared instance for later get calls; tasks already constructed keep the one
	 * they captured.
	 */
	public static void set(Session manager) {
		session = manager;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getMac() {
		return mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getDeviceIp() {
		// A null value is replaced by an empty string and stored, so this getter never returns
		// null, even after initSession had no deviceIp extra.
		if (deviceIp == null) {
			deviceIp = "";
		}
		return deviceIp;
	}

	public void setDeviceIp(String deviceIp) {
		this.deviceIp = deviceIp;
	}

	public String getImsi() {
		// Same null-to-empty rule as deviceIp. It matters because ApiAsyncTask puts imsi straight
		// into the request head.
		if (imsi == null) {
			imsi = "";
		}
		return imsi;
	}

	public void setImsi(String imsi) {
		this.imsi = imsi;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getOs() {
		return os;
	}

	public void setOs(String os) {
		this.os = os;
	}

	public String getOsVer() {
		return osVer;
	}

	public void setOsVer(String osVer) {
		this.osVer = osVer;
	}

	public String getScreenResolution() {
		return screenResolution;
	}

	public void setScreenResolution(String screenResolution) {
		this.screenResolution = screenResolution;
	}

	/**
	 * getStringExtra returns null for a missing key, so any absent extra overwrites its field with
	 * null, including the Config server fields that ApiAsyncTask later uses to build its URL. It
	 * writes into the current instance and relies on the User and Config the constructor created.
	 */
	public static void initSession(Intent data) {
		// init session
		Session.get().setName(data.getStringExtra("name"));
		Session.get().setOrgCode(data.getStringExtra("orgCode"));
		Session.get().setOrgName(data.getStringExtra("orgName"));

		Session.get().setImei(data.getStringExtra("imei"));
		Session.get().setMac(data.getStringExtra("mac"));
		Session.get().setImsi(data.getStringExtra("imsi"));
		Session.get().setDeviceIp(data.getStringExtra("deviceIp"));
		Session.get().setSessionId(data.getStringExtra("sessionId"));
		Session.get().setPhoneNumber(data.getStringExtra("phoneNumber"));
		Session.get().setBrand(data.getStringExtra("brand"));
		Session.get().setModel(data.getStringExtra("model"));
		Session.get().setOs(data.getStringExtra("os"));
		Session.get().setOsVer(data.getStringExtra("osVer"));
		Session.get().setScreenResolution(
				data.getStringExtra("screenResolution"));

		Session.get().setAppKey(data.getStringExtra("appKey"));
		Session.get().setAppSecret(data.getStringExtra("appSecret"));
		Session.get().setGpsX(data.getStringExtra("gpsX"));
		Session.get().setGpsY(data.getStringExtra("gpsY"));

		// These values go into the existing User object rather than a new one, so other references
		// to that User see them too.
		Session.get().getUser()
				.setGpsInterval(data.getStringExtra("gpsInterval"));
		Session.get().getUser()
				.setHandlingAddr(data.getStringExtra("handlingAddr"));
		Session.get().getUser()
				.setReconsiderAddr(data.getStringExtra("reconsiderAddr"));
		Session.get().getUser()
				.setReconsiderOrg(data.getStringExtra("reconsiderOrg"));
		Session.get().getUser()
				.setPayToBank(data.getStringExtra("payToBank"));
		Session.get().getUser()
				.setTelephone(data.getStringExtra("telephone"));
		Session.get().getUser()
				.setAddress(data.getStringExtra("address"));
		Session.get().getUser()
				.setAccCodeAdminRegion(data.getStringExtra("accCodeAdminRegion"));
		Session.get().getUser()
				.setLitigationOrg(data.getStringExtra("litigationOrg"));
		Session.get().getUser()
				.setVioCodeAdminRegion(data.getStringExtra("vioCodeAdminRegion"));
		Session.get().getUser()
				.setGetDetentionAddr(data.getStringExtra("getDetentionAddr"));
		Session.get().getUser()
				.setOrgNameOnSeal(data.getStringExtra("orgNameOnSeal"));

		// The keys Area and Fzjg are capitalized, matching Config's field names; lowercase extras
		// would not be found.
		Session.get().getConfig().setArea(data.getStringExtra("Area"));
		Session.get().getConfig().setFzjg(data.getStringExtra("Fzjg"));
		Session.get().getConfig()
				.setMessageServerIp(data.getStringExtra("messageServerIp"));
		Session.get().getConfig()
				.setMessageServerName(data.getStringExtra("messageServerName"));
		Session.get().getConfig()
				.setMessageServerPort(data.getStringExtra("messageServerPort"));
		Session.get().getConfig()
				.setServerIp(data.getStringExtra("serverIp"));
		Session.get().getConfig()
				.setServerPort(data.getStringExtra("serverPort"));

		Session.get().setUsername(data.getStringExtra("username"));
	}
}
