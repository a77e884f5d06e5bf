/*
 * Provides one shared NetInterceptor singleton, which lazily builds a single OkHttpClient with
 * fixed timeouts and HandleErrorInterceptor attached to every call.
 */
package com.zenrinix.store.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 功能：提供请求使用的OkHttpClient。token 请求头由 INetService 的 @Header 参数加上，这里不再处理。
 */
public class NetInterceptor {

    /**
     * Seconds, applied separately to connect, read and write.
     */
    private static final int TIME_OUT = 15;

    /**
     * volatile with the double check in getNetInterceptor ensures that only one instance is
     * created and that other threads see it fully built.
     */
    private static volatile NetInterceptor mNetInterceptor;

    private OkHttpClient mClient;

    private NetInterceptor() {

    }

    public static NetInterceptor getNetInterceptor() {
        if (mNetInterceptor == null) {
            synchronized (NetInterceptor.class) {
                if (mNetInterceptor == null) {
                    mNetInterceptor = new NetInterceptor();
                }
            }
        }
        return mNetInterceptor;
    }

    /**
     * Built once and shared by every Retrofit instance NetManager creates, so all requests use
     * one connection pool.
     */
    public synchronized OkHttpClient getClientWithCache() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HandleErrorInterceptor())
                    .build();
        }
        return mClient;
    }
}
