/*
 * Generic holder for a server reply. Gson fills it from the JSON response, and ApiAsyncTask also
 * builds it by hand to report local failures with code FAIL. rows carries the typed payload list,
 * and getMessage merges several text fields into one display string.
 */
package com.zaldafen.mppclient.api.bean.response;

import java.util.ArrayList;

/**
 * 所有后台返回的实体类实体的父类
 */
public class BaseResponseBean<T> {
    private String code;
    private String message;
    private String message1;
    private String rownum;
    private String msg;
    private String displaymsg;
    private String colname;
    /**
     * The element type T comes from the ParameterizedType that ApiAsyncTask passes to Gson, so
     * rows holds instances of the caller's class.
     */
    private ArrayList<T> rows;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage1() {
        return this.message1;
    }

    public void setMessage1(String message) {
        this.message1 = message;
    }

    public String getRownum() {
        return this.rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public ArrayList<T> getRows() {
        return this.rows;
    }

    public void setRows(ArrayList<T> rows) {
        this.rows = rows;
    }

    /**
     * Joins the non-empty message, msg, displaymsg and colname, putting the last three each on a
     * new labelled line. For example, message "err" with msg "x" gives "err\nmsg:x", and all
     * fields null or empty give an empty string.
     */
    public String getMessage() {
        StringBuilder strMsg = new StringBuilder();
        if (message != null && !message.isEmpty()) {
            strMsg.append(message);
        }
        if (msg != null && !msg.isEmpty()) {
            strMsg.append("\n" + "msg:" + msg);
        }
        if (displaymsg != null && !displaymsg.isEmpty()) {
            strMsg.append("\n" + "dsiplaymsg:" + displaymsg);
        }
        if (colname != null && !colname.isEmpty()) {
            strMsg.append("\n" + "colname:" + colname);
        }
        return strMsg.toString();
    }
}
