/*
 * Posts a ResumeStatusInput to the content resume-status URL without using AsyncTask. The whole
 * input object is serialized by Gson, so the body's keys come from how Gson maps that class rather
 * than from a hand-built map. The request runs on the instance's own executor, and the result is
 * posted back to the main looper through a Handler. Each execute() call sends one request and
 * produces one listener callback.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selmeto.tvapi.input.ResumeStatusInput;
import com.selmeto.tvapi.output.ResumeStatusResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ResumeStatus {
    private static final String TAG = "ResumeStatus";
    private final ResumeStatusListener listener;
    private final String accessToken;
    private final ResumeStatusInput input;
    /**
     * Holds the result of the most recent run and is replaced each time a request completes.
     */
    private ResumeStatusResponse resumeStatusResponse;
    private final ExecutorService executor;
    private final Handler handler;

    public ResumeStatus(String accessToken, ResumeStatusInput input, ResumeStatusListener listener) {
        this.resumeStatusResponse = new ResumeStatusResponse();
        // Each instance has at most one worker, which ends when idle, so repeated execute() calls
        // on the same object run in sequence, not in parallel.
        this.executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        // Bound to the main looper, so listener callbacks run on the UI thread whichever thread
        // created this object.
        this.handler = new Handler(Looper.getMainLooper());
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            // Serialized when the queued task runs, not when execute() is called, so changes made
            // to the input in between are included.
            String jsonBody = new Gson().toJson(this.input);
            String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getContentResumeStatusUrl(), jsonBody, accessToken);

            ResumeStatusResponse parsed;
            try {
                parsed = Util.getGSON().fromJson(response, ResumeStatusResponse.class);
            } catch (Exception e) {
                // A fresh object is built on failure rather than reusing the field, so the result
                // of an earlier run is not mutated.
                parsed = new ResumeStatusResponse();
                parsed.setError(321, "FAILED", e.getMessage());
            }
            resumeStatusResponse = parsed;
            // A separate final local is needed because parsed is assigned in two branches, and a
            // lambda may only capture effectively final locals.
            final ResumeStatusResponse result = parsed;

            handler.post(() -> listener.onResumeStatusResponse(result, response));
        });
    }

    public interface ResumeStatusListener {
        void onResumeStatusResponse(ResumeStatusResponse resumeStatusResponse, String response);
    }
}
