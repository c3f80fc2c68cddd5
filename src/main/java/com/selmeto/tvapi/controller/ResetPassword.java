/*
 * Sets a new password from a reset key, run as an AsyncTask. It posts the key, the new password
 * and its confirmation as a JSON body with the auth token. The listener gets a pre-execute call on
 * the main thread. After the request it gets a second call carrying the parsed ResetPasswordOutput
 * and the raw response.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.ResetPasswordInput;
import com.selmeto.tvapi.output.ResetPasswordOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ResetPassword extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private final ResetPasswordListener listener;
    private final ResetPasswordInput resetPasswordInput;
    /**
     * Not final because doInBackground replaces it with the parsed reply; the initial empty object
     * is only used to record a parse failure.
     */
    private ResetPasswordOutput resetPasswordOutput;

    public ResetPassword(String authToken, ResetPasswordInput resetPasswordInput, ResetPasswordListener listener) {
        this.resetPasswordOutput = new ResetPasswordOutput();
        this.authToken = authToken;
        this.resetPasswordInput = resetPasswordInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onResetPasswordPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("password_key", resetPasswordInput.getPasswordKey());
        inputParams.put("new_password", resetPasswordInput.getNewPassword());
        // Both password values are sent exactly as given; this task does not compare them.
        inputParams.put("confirm_password", resetPasswordInput.getConfirmPassword());

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getResetPasswordUrl(), inputParams, authToken);

        try {
            resetPasswordOutput = Util.getGSON().fromJson(response, ResetPasswordOutput.class);

        } catch (Exception e) {
            // On a parse exception the output carries code 321, status FAILED and the exception
            // message.
            resetPasswordOutput.setCode(321);
            resetPasswordOutput.setStatus("FAILED");
            resetPasswordOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // The raw response is passed along even when parsing failed, so the caller can still
        // inspect what came back.
        listener.onResetPasswordPostExecuted(resetPasswordOutput, response);
    }

    public interface ResetPasswordListener {
        void onResetPasswordPreExecuted();

        void onResetPasswordPostExecuted(ResetPasswordOutput resetPasswordOutput, String response);
    }

}
