/*
 * Sends the auth token to the token validation endpoint as an AsyncTask. onPreExecute notifies the
 * listener on the UI thread. doInBackground sends only the token through the requester's
 * authorization-header call and parses the reply. onPostExecute returns the parsed output and raw
 * reply on the UI thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.output.ValidateTokenOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

public class ValidateToken extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final ValidateTokenListener listener;
    private ValidateTokenOutput validateTokenOutput = new ValidateTokenOutput();

    public ValidateToken(String authToken, ValidateTokenListener listener) {
        this.authToken = authToken;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onValidateTokenPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // No body or other parameter is sent; the token is the whole input.
        String response = Util.networkRequester.validateTokenWithAuthorizationHeader(APIUrlConstants.getValidateTokenUrl(), authToken);
        try {
            validateTokenOutput = Util.getGSON().fromJson(response, ValidateTokenOutput.class);
        } catch (Exception e) {
            // If parsing throws, the initial output object is returned marked with code 321,
            // status FAILED and the exception message.
            validateTokenOutput.setCode(321);
            validateTokenOutput.setStatus("FAILED");
            validateTokenOutput.setMessage(e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        listener.onValidateTokenPostExecuted(validateTokenOutput, s);
    }

    public interface ValidateTokenListener {
        void onValidateTokenPreExecuted();

        void onValidateTokenPostExecuted(ValidateTokenOutput validateTokenOutput, String s);
    }
}
