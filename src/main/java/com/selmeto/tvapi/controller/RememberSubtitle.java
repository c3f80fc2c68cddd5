/*
 * Saves a user's subtitle language by posting the app keys, user UUID, language code and
 * played_from value as a JSON body, run as an AsyncTask. The listener is told on the main thread
 * before the request starts. Afterwards it receives the parsed ApiResponse together with the raw
 * response string.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.RememberSubtitleInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class RememberSubtitle extends AsyncTask<Void, Void, String> {
    private static final String TAG = "RememberSubtitle";
    private final RememberSubtitleListener listener;
    private final String authToken;
    private final RememberSubtitleInput rememberSubtitleInput;
    /**
     * Pre-built so setError has an object to act on when parsing fails; a successful parse
     * replaces it.
     */
    private ApiResponse apiResponse;

    public RememberSubtitle(String authToken, RememberSubtitleInput rememberSubtitleInput, RememberSubtitleListener listener) {
        this.apiResponse = new ApiResponse();
        this.listener = listener;
        this.authToken = authToken;
        this.rememberSubtitleInput = rememberSubtitleInput;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onRememberSubPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", rememberSubtitleInput.getAppToken());
        inputParams.put("product_key", rememberSubtitleInput.getProductKey());
        inputParams.put("store_key", rememberSubtitleInput.getStoreKey());
        inputParams.put("user_uuid", rememberSubtitleInput.getUserUUID());
        inputParams.put("lang_code", rememberSubtitleInput.getSubLangCode());
        inputParams.put("played_from", rememberSubtitleInput.getPlayedFrom());

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getRememberSubUrl(), inputParams, authToken);

        try {
            apiResponse = Util.getGSON().fromJson(response, ApiResponse.class);
        } catch (Exception e) {
            // Records the failure as code 321, status FAILED and the exception's message in a
            // single setError call.
            apiResponse.setError(321, "FAILED", e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // AsyncTask runs this on the main thread after doInBackground returns, so the listener may
        // update views directly.
        listener.onRememberSubPostExecuted(apiResponse, response);
    }

    public interface RememberSubtitleListener {
        void onRememberSubPreExecuted();

        void onRememberSubPostExecuted(ApiResponse apiResponse, String response);
    }
}
