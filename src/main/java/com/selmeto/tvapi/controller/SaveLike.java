/*
 * Records a like status for a content item on a user profile, run as an AsyncTask. It posts the
 * app keys, the user, profile and content UUIDs and like_status as a JSON body. The listener is
 * notified before the request on the main thread. Afterwards it receives the parsed ApiResponse,
 * the like status taken from the input, and the raw response string.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.SaveLikeInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class SaveLike extends AsyncTask<Void, Void, String> {
    private static final String TAG = "SaveLike";
    private final String authToken;
    private final SaveLikeListener listener;
    private final SaveLikeInput saveLikeInput;
    /**
     * Starts empty so a parse failure has an object to record into; a successful parse replaces
     * it.
     */
    private ApiResponse apiResponse;

    public SaveLike(String authToken, SaveLikeInput saveLikeInput, SaveLikeListener listener) {
        this.apiResponse = new ApiResponse();
        this.authToken = authToken;
        this.saveLikeInput = saveLikeInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onSaveLikePreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", saveLikeInput.getAppToken());
        inputParams.put("product_key", saveLikeInput.getProductKey());
        inputParams.put("store_key", saveLikeInput.getStoreKey());
        inputParams.put("end_user_uuid", saveLikeInput.getEndUserUUID());
        inputParams.put("profile_uuid", saveLikeInput.getProfileUuid());
        inputParams.put("content_uuid", saveLikeInput.getContentUUID());
        // The int from getLikeStatus() is sent unchanged, and the same value is handed back to the
        // listener in onPostExecute.
        inputParams.put("like_status", saveLikeInput.getLikeStatus());

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getSaveLikeUrl(), inputParams, authToken);

        try {
            apiResponse = Util.getGSON().fromJson(response, ApiResponse.class);
        } catch (Exception e) {
            // On a parse exception the response is set to code 321, status FAILED and the
            // exception message.
            apiResponse.setCode(321);
            apiResponse.setStatus("FAILED");
            apiResponse.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Runs on the main thread after doInBackground, and passes the requested like status
        // alongside whatever the reply parsed to.
        listener.onSaveLikePostExecuted(apiResponse, saveLikeInput.getLikeStatus(), response);
    }

    public interface SaveLikeListener {
        void onSaveLikePreExecuted();

        void onSaveLikePostExecuted(ApiResponse apiResponse, int likeStatus, String response);
    }

}
