/*
 * Changes the signed-in user's password with an authenticated JSON POST of the current, new and
 * confirmation passwords. The reply is parsed into ChangePasswordOutput on the UI thread and
 * handed with the raw response to the listener, whose pre-execute hook runs first.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.ChangePasswordInput;
import com.selmeto.tvapi.output.ChangePasswordOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ChangePassword extends AsyncTask<Void, Void, String> {

    private static final String TAG = "ChangePassword";
    private final String authToken;
    private final ChangePasswordInput changePasswordInput;
    private final ChangePasswordListener listener;
    private ChangePasswordOutput changePasswordOutput;

    public ChangePassword(String authToken, ChangePasswordInput changePasswordInput, ChangePasswordListener listener) {
        this.changePasswordOutput = new ChangePasswordOutput();
        this.authToken = authToken;
        this.changePasswordInput = changePasswordInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onChangePasswordPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // The current password is sent under the key password; all three values are passed as
        // given, and nothing here compares the new and confirmation values before sending.
        inputParams.put("password", changePasswordInput.getCurrentPassword());
        inputParams.put("new_password", changePasswordInput.getNewPassword());
        inputParams.put("confirm_password", changePasswordInput.getConfirmPassword());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getChangePasswordUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // A Gson exception keeps the constructor's empty output and marks it code 321 and
            // FAILED with the exception text; a null or empty response becomes null without
            // throwing, so the listener then gets null.
            changePasswordOutput = Util.getGSON().fromJson(response, ChangePasswordOutput.class);
        } catch (Exception e) {
            changePasswordOutput.setCode(321);
            changePasswordOutput.setStatus("FAILED");
            changePasswordOutput.setMessage(e.getMessage());
        }
        listener.onChangePasswordPostExecuted(changePasswordOutput, response);
    }

    public interface ChangePasswordListener {
        void onChangePasswordPreExecuted();

        void onChangePasswordPostExecuted(ChangePasswordOutput changePasswordOutput, String response);
    }
}
