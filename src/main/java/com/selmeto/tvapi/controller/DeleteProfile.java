/*
 * Deletes one end-user profile by sending a DELETE request with the profile id in a JSON body.
 * execute() queues the work on a single-thread executor, parses the reply with Gson into an
 * ApiResponse and posts the listener call to the main thread through a main-looper Handler. There
 * is no start callback.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.DeleteProfileInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DeleteProfile {
    private final String accessToken;
    private final DeleteProfileListener listener;
    /**
     * With a core size of 0 and at most one thread, queued execute() calls run one at a time, and
     * the idle thread ends at once.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());
    private ApiResponse output = new ApiResponse();
    private DeleteProfileInput input;

    public DeleteProfile(String accessToken, DeleteProfileInput input, DeleteProfileListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();

            inputParams.put("enduser_profile_uuid", input.getEndUserProfileUuid());
            String response = Util.networkRequester.deleteJSONBodyRequest(APIUrlConstants.deleteProfileUrl(), inputParams, accessToken);
            try {
                output = Util.getGSON().fromJson(response, ApiResponse.class);
            } catch (Exception e) {
                output.setError(321, "FAILED", e.getMessage());
            }
            // The callback reads the output field at the time it runs on the main thread. It
            // passes the raw response first and the parsed object second.
            handler.post(() -> listener.onPostExecuted(response, output));
        });
    }

    public interface DeleteProfileListener {
        void onPostExecuted(String response, ApiResponse createProfileOutput);
    }
}
