package com.selmeto.tvod.common.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's shared plain OkHttp client, for requests outside the SDK (such as EPG files).
 */
public class DefaultOkHttpClient {

    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
