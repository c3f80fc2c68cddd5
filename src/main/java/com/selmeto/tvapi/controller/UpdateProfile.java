/*
 * Updates a viewer profile on a background thread and reports back on the main thread. execute
 * copies four input fields into an ordered map and sends them through the requester's
 * updateProfile call with the access token. It parses the reply into output and posts the raw
 * reply and the parsed result to the listener via a main-looper Handler.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.UpdateProfileInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class UpdateProfile {

    private String accessToken;
    private UpdateProfileInput input;
    private UpdateProfileListener listener;
    private ApiResponse output = new ApiResponse();
    /**
     * Single worker with an unbounded queue: repeated execute calls run in order, one at a time,
     * and share the output field.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());

    public UpdateProfile(String accessToken, UpdateProfileInput input, UpdateProfileListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }


    public void execute() {

        executor.execute(() -> {
            // LinkedHashMap keeps the keys in the order they are put.
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("profile_name", input.getProfileName());
            inputParams.put("avatar_uuid", input.getAvatar());
            inputParams.put("enduser_maturity_rating_uuid", input.getEndUserMaturityRatingUuid());
            inputParams.put("enduser_profile_uuid", input.getEndUserProfileUuid());
            String response = Util.networkRequester.updateProfile(APIUrlConstants.updateProfileUrl(), inputParams, accessToken);
            try {

                output = Util.getGSON().fromJson(response, ApiResponse.class);

            } catch (Exception e) {

                // If parsing throws, the existing output object carries code 321 and the exception
                // message to the listener.
                output.setError(321, "FAILED", e.getMessage());


            }
            handler.post(() -> {
                listener.onPostExecuted(response, output);
            });
        });


    }


    public interface UpdateProfileListener {

        void onPostExecuted(String response, ApiResponse output);
    }


}
