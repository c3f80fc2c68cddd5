/*
 * Fetches a user access token with a body-less POST that carries the given auth token, parses the
 * reply into an AccessTokenResponse on the background thread, and passes it with the raw text to
 * the listener on the main thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.output.AccessTokenResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

public class GetUserAccessToken extends AsyncTask<Void, Void, String> {

    private final GetUserAccessTokenListener listener;
    private final String authToken;
    private AccessTokenResponse accessTokenResponse = new AccessTokenResponse();


    public GetUserAccessToken(String authToken, GetUserAccessTokenListener listener) {

        this.authToken = authToken;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onGetUserAccessTokenPreExecuted();

    }

    @Override
    protected String doInBackground(Void... voids) {

        String response = Util.networkRequester.postNoBodyRequest(APIUrlConstants.getUserAccessTokenUrl(), authToken);
        try {
            // A parse failure is recorded through setError with code 321, status FAILED and the
            // exception message instead of being thrown.
            accessTokenResponse = Util.getGSON().fromJson(response, AccessTokenResponse.class);
        } catch (Exception e) {
            accessTokenResponse.setError(321, "FAILED", e.getMessage());
        }
        return response;

    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);
        listener.onGetUserAccessTokenPostExecuted(accessTokenResponse, response);

    }

    public interface GetUserAccessTokenListener {

        void onGetUserAccessTokenPreExecuted();

        /**
         * Has an empty default body, so a listener only has to implement the pre-execute callback,
         * and the result is then dropped.
         */
        default void onGetUserAccessTokenPostExecuted(AccessTokenResponse accessTokenResponse, String response){}

    }
}
