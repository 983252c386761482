/*
 * Forwards every request to one Apache DefaultHttpClient built over a pooling connection manager,
 * so threads sharing an instance share its connections.
 */
package com.zaldafen.mppclient.api.net;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;

/**
 * 所有请求共用的HttpClient（连接池，可多线程使用）
 */
public class AndroidHttpClient {
    /**
     * The pooling manager lets several requests run at once.
     */
    private final HttpClient mClient = new DefaultHttpClient(new PoolingClientConnectionManager());

    public HttpResponse execute(HttpUriRequest request) throws IOException {
        return mClient.execute(request);
    }
}
