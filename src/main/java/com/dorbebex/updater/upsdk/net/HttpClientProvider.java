/*
 * Lazily creates a single shared OkHttpClient with 10-second connect and read timeouts and returns
 * it to every caller.
 */
package com.dorbebex.updater.upsdk.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttpClient单例提供者
 */
public class HttpClientProvider {
    public static volatile OkHttpClient client;

    /**
     * Double-checked locking: the volatile field lets the unlocked fast path see a fully built
     * client, and the recheck inside the lock stops two threads from each building one.
     */
    public static OkHttpClient getClient() {
        if (client != null) {
            return client;
        }
        synchronized (HttpClientProvider.class) {
            if (client == null) {
                client = new OkHttpClient.Builder()
                    .connectTimeout(10000L, TimeUnit.MILLISECONDS)
                    .readTimeout(10000L, TimeUnit.MILLISECONDS)
                    .build();
            }
            return client;
        }
    }
}
