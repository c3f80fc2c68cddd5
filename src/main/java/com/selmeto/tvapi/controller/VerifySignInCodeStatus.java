/*
 * Asks the server for the status of a device sign-in code as an AsyncTask. doInBackground posts
 * the device id and sign-in code with the access token and parses the reply into a
 * UserAuthResponse. onPostExecute hands that and the raw reply to the listener on the UI thread.
 * There is no pre-execute callback.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.VerifySignInCodeInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class VerifySignInCodeStatus extends AsyncTask<Void, Void, String> {

    private final String accessToken;
    private final VerifySignInCodeInput input;
    private final VerifySignInCodeListener listener;
    private UserAuthResponse userAuthResponse = new UserAuthResponse();

    public VerifySignInCodeStatus(String accessToken, VerifySignInCodeInput input, VerifySignInCodeListener listener) {
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // Only these two fields of the input are sent, in this order.
        inputParams.put("device_id", input.getDeviceId());
        inputParams.put("signin_code", input.getSignInCode());
        String response = Util.networkRequester.postJSONBodyRequest(
                APIUrlConstants.verifySignInStatusCodeUrl(), inputParams, accessToken);
        try {
            userAuthResponse = Util.getGSON().fromJson(response, UserAuthResponse.class);
        } catch (Exception e) {
            // A parse failure keeps the initial UserAuthResponse and sets code 321, status FAILED
            // and the exception message on it.
            userAuthResponse.setCode(321);
            userAuthResponse.setStatus("FAILED");
            userAuthResponse.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        listener.onPostExecute(userAuthResponse, s);
    }

    public interface VerifySignInCodeListener {
        void onPostExecute(UserAuthResponse output, String s);
    }
}
