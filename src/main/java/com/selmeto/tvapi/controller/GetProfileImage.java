/*
 * Requests the user's profile image data with a body-less POST authorized by the access token. The
 * reply is parsed into GetProfileImageOutput on a worker thread, and the raw response and parsed
 * output are then posted to the listener on the main thread.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.output.GetProfileImageOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetProfileImage {
    /**
     * Core size 0, at most one thread and an unbounded queue: execute() calls on one instance run
     * one after another, and the worker thread exits as soon as it is idle.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GetProfileImageListener listener;
    private final String accessToken;
    private GetProfileImageOutput output = new GetProfileImageOutput();

    public GetProfileImage(String accessToken, GetProfileImageListener listener) {
        this.accessToken = accessToken;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
        final String response = Util.networkRequester.postNoBodyRequest(APIUrlConstants.getProfileImageUrl(), accessToken);
        try {
            output = Util.getGSON().fromJson(response, GetProfileImageOutput.class);
        } catch (Exception e) {
            // A failed parse keeps the existing output object and records code 321, "FAILED" and
            // the exception message on it.
            output.setError(321, "FAILED", e.getMessage());
        }
            handler.post(() -> listener.onPostExecuted(response, output));
        });
    }

    public interface GetProfileImageListener {
        void onPostExecuted(String response, GetProfileImageOutput output);
    }
}
