/*
 * Fetches polls on a single background thread and reports the raw and parsed response on the main
 * thread. The whole GetPollsInput is serialized to JSON as the request body; no query asset or
 * context is involved. A parse failure is recorded on the response object with setError and code
 * 321 rather than thrown.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.GetPollsInput;
import com.selmeto.tvapi.output.GetPollsResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetPolls {

    private static final String TAG = "GetPolls";
    private String accessToken;
    private GetPollsInput input;
    private GetPollsListener listener;
    private GetPollsResponse pollsResponse = new GetPollsResponse();
    /**
     * At most one worker thread, so repeated execute() calls run in order, one at a time.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());

    public GetPolls(String accessToken, GetPollsInput input, GetPollsListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            // Util's JSON instance turns the input's fields into the request body.
            String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getPollUrl(), Util.getGSON().toJson(input), accessToken);
            try {
                pollsResponse = Util.getGSON().fromJson(response, GetPollsResponse.class);
            } catch (Exception e) {
                // After a throw, the existing response object is marked with 321, FAILED and the
                // exception message.
                pollsResponse.setError(321, "FAILED", e.getMessage());
            }
            // The lambda reads the pollsResponse field when it runs on the main thread.
            handler.post(() -> {
                listener.onGetPollsResponse(response, pollsResponse);
            });
        });
    }

    public interface GetPollsListener {
        void onGetPollsResponse(String response, GetPollsResponse pollsResponse);
    }
}
