/*
 * Holds server endpoints and regional settings inside Session, with field defaults that apply
 * until Session.initSession overwrites them. ApiAsyncTask reads serverIp and serverPort to build
 * its request URL, and the message-server fields are kept alongside them. The two position methods
 * look up the stored Area or Fzjg in string-array resources found by name at runtime, and return
 * its index for callers.
 */
package com.zaldafen.mppclient.api.session;

import android.content.Context;

import java.io.Serializable;

public class Config implements Serializable {

    private static final long serialVersionUID = -7060210344600464489L;
    /**
     * 服务器IP
     */
    private String serverIp = "192.168.19.205";
    /**
     * 消息服务器ip
     */
    private String messageServerIp = "203.0.113.249";
    /**
     * 服务器端口
     */
    public String serverPort = "8080";
    /**
     * 消息服务器端口
     */
    private String messageServerPort = "5222";
    /**
     * 消息服务器 servername
     */
    private String messageServerName = "arcgisserver";
    /**
     * 所在区
     */
    private String Area = "ji";
    /**
     * 发证机关
     */
    private String Fzjg = "冀A";

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getMessageServerIp() {
        return messageServerIp;
    }

    public void setMessageServerIp(String messageServerIp) {
        this.messageServerIp = messageServerIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public void setServerPort(String serverPort) {
        this.serverPort = serverPort;
    }

    public String getMessageServerPort() {
        return messageServerPort;
    }

    public void setMessageServerPort(String messageServerPort) {
        this.messageServerPort = messageServerPort;
    }

    public String getMessageServerName() {
        return messageServerName;
    }

    public void setMessageServerName(String messageServerName) {
        this.messageServerName = messageServerName;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getFzjg() {
        return Fzjg;
    }

    public void setFzjg(String fzjg) {
        Fzjg = fzjg;
    }

    /**
     * Resolves the area_code array by name and returns the index of the first entry equal to Area,
     * or -1 when none matches. For example, codes {a, b} with Area b give 1. If the array does not
     * exist, getIdentifier yields 0 and getStringArray throws.
     */
    public int getAreaPosition(Context context) {
        int resId = context.getResources().getIdentifier(
                context.getPackageName() + ":array/area_code", null, null);
        String[] codes = context.getResources().getStringArray(resId);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(Area))
                return i;
        }
        return -1;
    }

    /**
     * Same lookup for Fzjg, but in the array whose resource name is strArea, so the caller chooses
     * which list to search. It returns -1 when Fzjg is absent or null.
     */
    public int getFZJGPosition(Context context, String strArea) {
        int resId = context.getResources().getIdentifier(
                context.getPackageName() + ":array/" + strArea, null, null);
        String[] codes = context.getResources().getStringArray(resId);
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(Fzjg))
                return i;
        }
        return -1;
    }

}
