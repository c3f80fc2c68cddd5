/*
 * Updates user details (mobile, username, address and account type) as an AsyncTask. onPreExecute
 * notifies the listener on the UI thread. doInBackground sends the four fields as a multipart PUT
 * with the auth token and parses the reply. onPostExecute hands the parsed output and raw reply
 * back on the UI thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.UpdateUserProfileInput;
import com.selmeto.tvapi.output.UpdateUserProfileOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class UpdateUserProfile extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final UpdateUserProfileInput updateUserProfileInput;
    private final UpdateUserProfileListener listener;
    private UpdateUserProfileOutput updateUserProfileOutput = new UpdateUserProfileOutput();

    public UpdateUserProfile(String authToken, UpdateUserProfileInput updateUserProfileInput, UpdateUserProfileListener listener) {
        this.authToken = authToken;
        this.updateUserProfileInput = updateUserProfileInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onUpdateUserProfilePreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // An ordered map, so the four fields are handed over in the order they are put.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("mobile", updateUserProfileInput.getMobile());
        inputParams.put("username", updateUserProfileInput.getUsername());
        inputParams.put("address", updateUserProfileInput.getAddress());
        inputParams.put("account_type", updateUserProfileInput.getAccount_type());
        // Unlike the JSON calls, this requester method takes the parameters first and the URL
        // second.
        String response = Util.networkRequester.multiPartPutRequest(inputParams, APIUrlConstants.getUpdateProfileUrl(), authToken);
        try {
            updateUserProfileOutput = Util.getGSON().fromJson(response, UpdateUserProfileOutput.class);
        } catch (Exception e) {
            // A parse failure keeps the initial output object and sets code 321, status FAILED and
            // the exception message on it.
            updateUserProfileOutput.setCode(321);
            updateUserProfileOutput.setStatus("FAILED");
            updateUserProfileOutput.setMessage(e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        listener.onUpdateUserProfilePostExecuted(updateUserProfileOutput, s);
    }

    public interface UpdateUserProfileListener {
        void onUpdateUserProfilePreExecuted();

        void onUpdateUserProfilePostExecuted(UpdateUserProfileOutput updateUserProfileOutput, String s);
    }
}
