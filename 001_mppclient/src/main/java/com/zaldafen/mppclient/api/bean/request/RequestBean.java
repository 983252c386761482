/*
 * Envelope serialized to JSON for each request: a head of session and device data plus the call's
 * own body.
 */
package com.zaldafen.mppclient.api.bean.request;

public class RequestBean {

	RequestHead head;
	BaseRequestBean body;

	public RequestHead getHead() {
		return head;
	}

	public void setHead(RequestHead head) {
		this.head = head;
	}

	public BaseRequestBean getBody() {
		return body;
	}

	public void setBody(BaseRequestBean body) {
		this.body = body;
	}
}
