/*
 * Requests a profile-specific token. execute() sends the profile UUID and maturity-rating fields
 * as a JSON body, authorized by the access token, on a single-thread worker. It parses the reply
 * into UserAuthResponse there and posts the raw response and the parsed object to the listener on
 * the main thread.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.ProfileTokenInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetProfileToken {
    /**
     * Private to each instance, with core size 0 and at most one thread, so repeated execute()
     * calls queue behind each other and the thread ends when idle.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GetProfileTokenListener listener;
    private final ProfileTokenInput input;
    private final String accessToken;
    private UserAuthResponse userAuthResponse = new UserAuthResponse();

    public GetProfileToken(String accessToken, ProfileTokenInput input, GetProfileTokenListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("enduser_profile_uuid", input.getEndUserProfileUuid());
            inputParams.put("enduser_maturity_rating_uuid", input.getEndUserMaturityRatingUuid());
            inputParams.put("enduser_maturity_rating_min_age", input.getEndUserMaturityRatingMinAge());
            // No query file is involved; the parameter map itself is sent as the JSON body.
            final String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getProfileTokenUrl(), inputParams, accessToken);
            try {
                userAuthResponse = Util.getGSON().fromJson(response, UserAuthResponse.class);
            } catch (Exception e) {
                // userAuthResponse is an instance field, so after an earlier successful run a
                // later parse failure records its error on the object that run produced.
                userAuthResponse.setError(321, "FAILED", e.getMessage());
            }
            handler.post(() -> listener.onPostExecuted(response, userAuthResponse));
        });
    }

    public interface GetProfileTokenListener {
        void onPostExecuted(String response, UserAuthResponse userAuthResponse);
    }
}
