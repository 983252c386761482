/*
 * Base class for request bodies, carrying the action that names each call.
 */
package com.zaldafen.mppclient.api.bean.request;

import java.io.Serializable;

/**
 * 所有请求请求Bean(Request Body)的父类
 */
public class BaseRequestBean implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Typed Object so the exclusion strategy in ApiAsyncTask leaves it out of the JSON body; the
	 * action travels in the head instead.
	 */
	private Object action;

	public String getAction() {
		return action.toString();
	}
	public void setAction(String action) {
		this.action = action;
	}
}
