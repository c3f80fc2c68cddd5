/*
 * Marks or unmarks a content item as a favourite for a user profile, run as an AsyncTask. It posts
 * the app keys, the user, profile and content UUIDs and the is_favourite flag as a JSON body. The
 * listener gets a pre-execute call first. Afterwards it gets the parsed ApiResponse, the flag that
 * was sent and the raw response, so it can update its state without reading that flag from the
 * reply.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.SaveFavouriteInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class SaveFavorite extends AsyncTask<Void, Void, String> {
    private static final String TAG = "SaveFavorite";
    private final String authToken;
    private final SaveFavoriteListener listener;
    private final SaveFavouriteInput saveFavouriteInput;
    /**
     * Pre-built so the catch block can mark it as failed; a successful parse replaces it.
     */
    private ApiResponse apiResponse;

    public SaveFavorite(String authToken, SaveFavouriteInput saveFavouriteInput, SaveFavoriteListener listener) {
        this.apiResponse = new ApiResponse();
        this.authToken = authToken;
        this.saveFavouriteInput = saveFavouriteInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onSaveFavoritePreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", saveFavouriteInput.getAppToken());
        inputParams.put("product_key", saveFavouriteInput.getProductKey());
        inputParams.put("store_key", saveFavouriteInput.getStoreKey());
        inputParams.put("end_user_uuid", saveFavouriteInput.getEndUserUUID());
        inputParams.put("profile_uuid", saveFavouriteInput.getProfileUuid());
        inputParams.put("content_uuid", saveFavouriteInput.getContentUUID());
        // The int flag is sent as is, and the same getter is read again in onPostExecute to report
        // it back.
        inputParams.put("is_favourite", saveFavouriteInput.getIsFavourite());

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getSaveFavoriteUrl(), inputParams, authToken);

        try {
            apiResponse = Util.getGSON().fromJson(response, ApiResponse.class);
        } catch (Exception e) {
            // A parse exception leaves code 321, status FAILED and the exception message on the
            // pre-built response.
            apiResponse.setCode(321);
            apiResponse.setStatus("FAILED");
            apiResponse.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // The flag comes from the input rather than the reply, so the listener still learns what
        // was requested when parsing failed.
        listener.onSaveFavoritePostExecuted(apiResponse, saveFavouriteInput.getIsFavourite(), response);
    }

    public interface SaveFavoriteListener {
        void onSaveFavoritePreExecuted();

        void onSaveFavoritePostExecuted(ApiResponse apiResponse, int isFavourite, String response);
    }
}
