/*
 * Creates a user profile with a JSON POST built from AddProfileInput, runs the request and parse
 * on a background executor, and posts the ApiResponse with the raw response to the listener
 * through a main-looper handler.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.AddProfileInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AddProfile {

    private final String accessToken;
    private final AddProfileListener listener;
    /**
     * This default is always replaced by the constructor argument.
     */
    private AddProfileInput input = new AddProfileInput();
    private ApiResponse output = new ApiResponse();

    /**
     * At most one worker thread, started on demand, with an unbounded queue; it stops when idle
     * and a later execute starts a new one.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());

    public AddProfile(String accessToken, AddProfileInput input, AddProfileListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    /**
     * Background work here
     */
    public void execute() {
        // Each call queues one more task on the same executor, so repeated calls run one after
        // another and share the output field.
        executor.execute(() -> {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("profile_name", input.getProfileName());
            inputParams.put("avatar_uuid", input.getAvatarUuid());
            inputParams.put("enduser_maturity_rating_uuid", input.getEndUserMaturityRatingUuid());
            inputParams.put("enduser_maturity_rating_min_age", input.getEndUserMaturityRatingMinAge());

            String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.addProfileUrl(), inputParams, accessToken);
            try {
                output = Util.getGSON().fromJson(response, ApiResponse.class);
            } catch (Exception e) {
                // The error is written onto whatever object output holds: either the initial empty
                // ApiResponse or a result parsed by an earlier call on this instance.
                output.setError(321, "FAILED", e.getMessage());
            }

            // Captured into a final local so the lambda can use it, and so the posted callback
            // keeps this object even if a later queued task reassigns output.
            final ApiResponse result = output;
            handler.post(() -> {
                // UI Thread work here
                listener.onPostExecuted(response, result);
            }
            );
        });
    }

    public interface AddProfileListener {
        void onPostExecuted(String response, ApiResponse output);
    }
}
