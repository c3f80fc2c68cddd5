/*
 * Submits a poll answer on a background thread and reports back on the main thread. execute
 * serializes the input with the shared Gson from Util and posts it with the access token. It
 * parses the reply into submitPollResponse and posts the raw reply and that object to the
 * listener.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.SubmitPollInput;
import com.selmeto.tvapi.output.SubmitPollResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SubmitPoll {

    private static final String TAG = "SubmitPoll";
    private String accessToken;
    private SubmitPollInput input;
    private SubmitPollListener listener;
    private SubmitPollResponse submitPollResponse = new SubmitPollResponse();

    public SubmitPoll(String accessToken, SubmitPollInput input, SubmitPollListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    /**
     * One worker at most with an unbounded queue, so calls to execute are handled one at a time
     * and in order.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());

    public void execute() {
        executor.execute(() -> {
            String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.submitPollResponseUrl(), Util.getGSON().toJson(input), accessToken);

            try {
                submitPollResponse = Util.getGSON().fromJson(response, SubmitPollResponse.class);
            } catch (Exception e) {
                // On a parse failure the current response object is marked with code 321 and the
                // exception message instead of being replaced.
                submitPollResponse.setError(321, "FAILED", e.getMessage());
            }
            handler.post(() -> listener.onSubmitPollResponse(response, submitPollResponse));
        });
    }

    public interface SubmitPollListener {
        void onSubmitPollResponse(String response, SubmitPollResponse submitPollResponse);
    }

}
