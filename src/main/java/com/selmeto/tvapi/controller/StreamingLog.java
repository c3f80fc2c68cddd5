/*
 * Sends a streaming log record to the server off the main thread and hands the result back on it.
 * execute serializes the whole input with Gson and posts it with the access token. It then parses
 * the reply into apiResponse and delivers the raw and parsed reply to the listener through a
 * main-looper Handler.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.selmeto.tvapi.input.StreamingLogInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class StreamingLog {

    private static final String TAG = "StreamingLog";
    private final StreamingLogListener listener;
    private final StreamingLogInput input;
    private final String accessToken;
    private ApiResponse apiResponse = new ApiResponse();

    public StreamingLog(String accessToken, StreamingLogInput input, StreamingLogListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    /**
     * Core size 0, at most one thread and an unbounded queue: tasks run one at a time in
     * submission order, and the idle thread ends right away.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute() {
        executor.execute(() -> {
            Gson gson = new Gson();
            String jsonString = gson.toJson(input);
            String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getStreamingLogUrl(), jsonString, accessToken);

            try {
                apiResponse = Util.getGSON().fromJson(response, ApiResponse.class);
            } catch (Exception e) {
                // If parsing throws, the current apiResponse is kept and marked with code 321 and
                // the exception message.
                apiResponse.setError(321, "FAILED", e.getMessage());
            }
            handler.post(() -> listener.onStreamingLogResponse(response, apiResponse));
        });
    }

    public interface StreamingLogListener {
        /**
         * Default no-op, so a caller may pass a listener that ignores the result.
         */
        default void onStreamingLogResponse(String response, ApiResponse apiResponse) {
        }
    }
}
