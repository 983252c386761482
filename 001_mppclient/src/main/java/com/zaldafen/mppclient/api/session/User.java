/*
 * Holds per-session settings as plain strings behind getters and setters, and turns the two
 * administrative-region code strings into cached arrays. getSGCL_XZQHDMs splits accCodeAdminRegion
 * on '*' and getWFCL_XZQHDMs splits vioCodeAdminRegion on ','. Each result is stored in a public
 * array field on the first call and returned as is afterwards. The matching setter must therefore
 * run before the first getter call, because a later set does not rebuild the array. Being
 * Serializable and not transient, the cached arrays are serialized along with the strings.
 */
package com.zaldafen.mppclient.api.session;

import java.io.Serializable;

public class User implements Serializable {
	/**
	 * serialVersionUid
	 */
	private static final long serialVersionUID = -7030210544600464489L;
	
	
	/**
	 * Every field starts non-null, so the split getters below can run on a fresh object before any
	 * setter has been called.
	 */
	private String gpsInterval = ""; 					//GPS采集时间间隔
	private String handlingAddr = "";					//办理地址
	private String reconsiderAddr = " ";				//复议地址
	private String reconsiderOrg = " ";					//复议机关
	private String payToBank = " ";						//缴款银行
	private String telephone  = " ";					//办理联系电话
	private String address = " ";						//地址
	private String accCodeAdminRegion = " ";				//交通事故处理权限所在行政区
	private String litigationOrg = " ";					//起诉机关
	private String vioCodeAdminRegion = " ";				//交通违法处理权限所在行政区
	private String getDetentionAddr = " ";				//领取扣押物品地点
	private String orgNameOnSeal = " ";					//执法机关印章名称
	private String zfjlyId = "";
	private String zfjlyMac = "";
	private String zfjlyService = "";
	
	
	public String[] wfcl_xzqhmc;
	public String[] sgcl_xzqhmc;
	/**
	 * Each of these stays null until its split getter first runs; a null value is the signal to
	 * compute it.
	 */
	public String[] wfcl_xzqhdm;
	public String[] sgcl_xzqhdm;
	
	
	/****获取事故处理权限所在行政区划代码（以*分隔）****/
	public String[] getSGCL_XZQHDMs(){
		if(sgcl_xzqhdm == null){
			if(accCodeAdminRegion.endsWith("*")){
				// Drops one trailing '*' and writes the trimmed text back into the field, so
				// getAccCodeAdminRegion returns it trimmed too; for example "3201*3202*" becomes
				// "3201*3202".
				accCodeAdminRegion = accCodeAdminRegion.substring(0, accCodeAdminRegion.length() - 1);
			}
			
			// The backslash escape is needed because '*' is a regex quantifier; "3201*3202" yields
			// {"3201", "3202"}, and the default " " yields {" "}.
			sgcl_xzqhdm = accCodeAdminRegion.split("\\*");
		}
		
		return sgcl_xzqhdm;
	}
	
	
	/****获取违法处理权限所在行政区划代码（以,分隔）****/
	public String[] getWFCL_XZQHDMs(){
		if(wfcl_xzqhdm==null){
			// A comma needs no regex escape; "110101,110102" yields {"110101", "110102"}, and the
			// default " " yields {" "}.
			wfcl_xzqhdm = vioCodeAdminRegion.split(",");
		}
		
		return wfcl_xzqhdm;
	}
	

	public String getGpsInterval() {
		return gpsInterval;
	}

	public void setGpsInterval(String gpsInterval) {
		this.gpsInterval = gpsInterval;
	}

	
	public String getHandlingAddr() {
		return handlingAddr;
	}

	public void setHandlingAddr(String handlingAddr) {
		this.handlingAddr = handlingAddr;
	}

	public String getReconsiderAddr() {
		return reconsiderAddr;
	}

	public void setReconsiderAddr(String reconsiderAddr) {
		this.reconsiderAddr = reconsiderAddr;
	}

	public String getReconsiderOrg() {
		return reconsiderOrg;
	}

	public void setReconsiderOrg(String reconsiderOrg) {
		this.reconsiderOrg = reconsiderOrg;
	}

	public String getPayToBank() {
		return payToBank;
	}

	public void setPayToBank(String payToBank) {
		this.payToBank = payToBank;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	
	
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAccCodeAdminRegion() {
		return accCodeAdminRegion;
	}

	public void setAccCodeAdminRegion(String accCodeAdminRegion) {
		this.accCodeAdminRegion = accCodeAdminRegion;
	}

	public String getLitigationOrg() {
		return litigationOrg;
	}

	public void setLitigationOrg(String litigationOrg) {
		this.litigationOrg = litigationOrg;
	}

	public String getVioCodeAdminRegion() {
		return vioCodeAdminRegion;
	}

	public void setVioCodeAdminRegion(String vioCodeAdminRegion) {
		this.vioCodeAdminRegion = vioCodeAdminRegion;
	}

	public String getGetDetentionAddr() {
		return getDetentionAddr;
	}

	public void setGetDetentionAddr(String getDetentionAddr) {
		this.getDetentionAddr = getDetentionAddr;
	}

	public String getOrgNameOnSeal() {
		return orgNameOnSeal;
	}

	public void setOrgNameOnSeal(String orgNameOnSeal) {
		this.orgNameOnSeal = orgNameOnSeal;
	}
	
	public String getZfjlyId() {
		return zfjlyId;
	}

	public void setZfjlyId(String zfjlyId) {
		this.zfjlyId = zfjlyId;
	}
	public String getZfjlyMac() {
		return zfjlyMac;
	}

	public void setZfjlyMac(String zfjlyMac) {
		this.zfjlyMac = zfjlyMac;
	}
	
	public String getZfjlyService() {
		return zfjlyService;
	}

	public void setZfjlyService(String zfjlyService) {
		this.zfjlyService = zfjlyService;
	}
}
