/*
 * Eagerly created singleton whose get().getHttpClient() hands every caller the same
 * AndroidHttpClient and so the same connection pool.
 */
package com.zaldafen.mppclient.api.net;

public class HttpClientFactory {
    private static final HttpClientFactory INSTANCE = new HttpClientFactory();

    private final AndroidHttpClient mHttpClient = new AndroidHttpClient();

    public static HttpClientFactory get() {
        return INSTANCE;
    }

    public AndroidHttpClient getHttpClient() {
        return mHttpClient;
    }
}
