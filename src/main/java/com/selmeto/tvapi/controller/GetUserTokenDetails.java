/*
 * Exchanges a secret key and an app id for an access token by posting them as a JSON body with no
 * auth token, then parses the reply on the main thread into an AccessTokenResponse for the
 * listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.UserTokenDetailsInput;
import com.selmeto.tvapi.output.AccessTokenResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class GetUserTokenDetails extends AsyncTask<Void, Void, String> {

    private final GetUserTokenDetailsListener listener;
    private final UserTokenDetailsInput userTokenDetailsInput;
    private AccessTokenResponse accessTokenResponse = new AccessTokenResponse();


    public GetUserTokenDetails(UserTokenDetailsInput userTokenDetailsInput, GetUserTokenDetailsListener listener) {

        this.userTokenDetailsInput = userTokenDetailsInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onGetUserTokenDetailsPreExecuted();

    }

    @Override
    protected String doInBackground(Void... voids) {

        // Insertion order is kept, so secret_key comes before app_id in the map handed to the
        // requester.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("secret_key", userTokenDetailsInput.getSecretKey());
        inputParams.put("app_id", userTokenDetailsInput.getAppID());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getUserTokenDetailsUrl(), inputParams);
        return response;

    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);
        try {
            // A parse exception is turned into setError with code 321, status FAILED and the
            // exception message.
            accessTokenResponse = Util.getGSON().fromJson(response, AccessTokenResponse.class);
        } catch (Exception e) {
            accessTokenResponse.setError(321, "FAILED", e.getMessage());
        }
        listener.onGetUserTokenDetailsPostExecuted(accessTokenResponse, response);

    }

    public interface GetUserTokenDetailsListener {

        void onGetUserTokenDetailsPreExecuted();

        /**
         * Empty by default, so a listener that only overrides the pre-execute callback compiles
         * and ignores the result.
         */
        default void onGetUserTokenDetailsPostExecuted(AccessTokenResponse accessTokenResponse, String response){}

    }
}
