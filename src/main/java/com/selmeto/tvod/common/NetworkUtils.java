/*
 * Tracks connectivity with two flags: isNetworkConnected, a public field this code only reads, and
 * isConnectedToInternet, refreshed in the background by resolving the host of the API base URL.
 * isInternetAvailable returns the cached flag at once and, if no check has succeeded in the last
 * 60 seconds, queues a lookup on a single-thread executor. As a result it reports the previous
 * check, not the one it just started, and isConnected requires both flags to be true.
 */
package com.selmeto.tvod.common;

import android.util.Log;

import com.selmeto.tvapi.util.APIUrlConstants;

import java.net.InetAddress;
import java.net.URI;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class NetworkUtils {

    private static final String TAG = "NetworkUtils";
    private static volatile boolean isConnectedToInternet = false;
    public static boolean isNetworkConnected = false;
    private static ExecutorService executor;
    private static boolean shouldRetry = false;

    private static volatile long lastUpdatedAt = 0L;

    public static boolean isNetworkConnected() {
        return isNetworkConnected;
    }

    public static boolean isConnected() {
        return isNetworkConnected && isInternetAvailable();
    }

    public static boolean isInternetAvailable() {
        if (shouldUpdate()) {
            Log.d(TAG, "Updated 30 secs ago, Updating now.");
            checkInternetConnection();
        } else {
            Log.d(TAG, "Updated recently, no need to update.");
        }
        return isConnectedToInternet;
    }

    public static void checkInternetConnection() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            try {
                // The backend host (the SDK's base-URL setting) stands for "the internet".
                InetAddress ipAddr = InetAddress.getByName(URI.create(APIUrlConstants.BASE_URL).getHost());

                Log.d(TAG, "Incoming IP Address: " + ipAddr.getHostAddress());

                // A host that resolves to a non-empty address counts as online; a failed lookup
                // throws and takes the catch path instead.
                isConnectedToInternet =! ipAddr.getHostAddress().equals("");
                // Only a successful lookup sets the timestamp, so after a failure the next
                // isInternetAvailable call queues another lookup.
                lastUpdatedAt = System.currentTimeMillis();
                shouldRetry = false;
            }
            catch (Exception e) {
                Log.d(TAG, "--isInternetAvailable--" + e);
                isConnectedToInternet = false;
                if (shouldRetry)
                    checkInternetConnection();
            }

        });
    }

    private static boolean shouldUpdate() {
        if (lastUpdatedAt == 0) return true;
        // Example: a last success 45 seconds ago returns false, so no check runs; 61 seconds ago
        // returns true. Before the first success lastUpdatedAt is 0, so every call queues a
        // lookup.
        return System.currentTimeMillis() - lastUpdatedAt < TimeUnit.SECONDS.toMillis(60) ? false : true;
    }

    /**
     * Pushes the next background check 60 seconds further out without changing the cached flag.
     */
    public static void updateLastUpdatedAt() {
        lastUpdatedAt = System.currentTimeMillis();
    }
}
