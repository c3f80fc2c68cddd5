/*
 * Requests access-token details with the refresh token. doInBackground posts only the product key
 * as a JSON body, with the refresh token as the credential. onPostExecute parses the reply into
 * AccessTokenResponse and passes it with the raw text to the listener, after the listener's pre
 * callback has already run on the UI thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.TokenDetailsInput;
import com.selmeto.tvapi.output.AccessTokenResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class GetTokenDetails extends AsyncTask<Void, Void, String> {
    private final String refreshToken;
    private final TokenDetailsInput tokenDetailsInput;
    private final GetTokenDetailsListener listener;
    private AccessTokenResponse accessTokenResponse = new AccessTokenResponse();

    public GetTokenDetails(String refreshToken, TokenDetailsInput tokenDetailsInput, GetTokenDetailsListener listener) {
        // Passed as the authorization argument of the POST in place of an access token.
        this.refreshToken = refreshToken;
        this.tokenDetailsInput = tokenDetailsInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetTokenDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // The product key is the only field sent; nothing else from TokenDetailsInput is read.
        inputParams.put("product_key", tokenDetailsInput.getProductKey());
        final String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getTokenDetailsUrl(), inputParams, refreshToken);
        return response;
    }

    @Override
    protected void onPostExecute(final String response) {
        super.onPostExecute(response);
        try {
            // try converting the json string to AccessTokenResponse pojo
            accessTokenResponse = Util.getGSON().fromJson(response, AccessTokenResponse.class);
        } catch (Exception e) {
            // A failed parse keeps the initial AccessTokenResponse, marked with code 321, "FAILED"
            // and the exception message, so the exception does not reach the listener.
            accessTokenResponse.setCode(321);
            accessTokenResponse.setStatus("FAILED");
            accessTokenResponse.setMessage(e.getMessage());
        }
        listener.onGetTokenDetailsPostExecuted(accessTokenResponse, response);
    }

    public interface GetTokenDetailsListener {
        void onGetTokenDetailsPreExecuted();

        void onGetTokenDetailsPostExecuted(AccessTokenResponse output, String response);
    }
}
