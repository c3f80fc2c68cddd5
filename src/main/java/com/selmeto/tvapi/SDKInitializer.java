package com.selmeto.tvapi;

import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.NetworkRequester;
import com.selmeto.tvapi.util.Util;

import okhttp3.Interceptor;

/**
 * SDKInitializer
 * <p>
 * This class will be used to intialize the sdk.
 * For configuring sdk params.
 */

public class SDKInitializer {

    private static SDKInitializer sdkInitializer = null;
    private final String INITIALIZE_ERROR_MESSAGE = "SDK Not Initialized. Call initialize() first";

    private SDKInitializer() {
    }

    /**
     * sdk initialize
     */
    public static SDKInitializer initialize() {
        // Calling initialize() again returns the same instance. Settings live in static fields
        // elsewhere, so they persist across calls.
        if (sdkInitializer == null) {
            sdkInitializer = new SDKInitializer();
        }
        return sdkInitializer;
    }

    /**
     * This method can be used to set base urls for
     * api calls.
     */
    public SDKInitializer setBaseUrl(String baseUrl) {
        if (sdkInitializer == null) {
            throw new AssertionError(INITIALIZE_ERROR_MESSAGE);
        }
        // This writes a static field, so the URL applies to every caller in the process, not just
        // this chain.
        APIUrlConstants.BASE_URL = baseUrl;
        return sdkInitializer;
    }

    /**
     * This method is used to enable or disable loggings in
     * getting api response
     */
    public SDKInitializer enableLogging(boolean logEnable) {
        if (sdkInitializer == null) {
            throw new AssertionError(INITIALIZE_ERROR_MESSAGE);
        }
        APIUrlConstants.LOGGING_ENABLED = logEnable;
        return sdkInitializer;
    }

    /**
     * This method can be used to configure
     * custom request interceptor.
     */
    public SDKInitializer setInterceptor(Interceptor interceptor) {
        if (sdkInitializer == null) {
            throw new AssertionError(INITIALIZE_ERROR_MESSAGE);
        }
        // Each call replaces the shared requester, so only the interceptor from the most recent
        // call is used.
        Util.networkRequester = new NetworkRequester(interceptor);
        return sdkInitializer;
    }
}
