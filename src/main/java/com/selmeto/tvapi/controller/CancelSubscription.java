/*
 * Cancels the user's subscription with an authenticated JSON POST carrying a cancel reason UUID
 * and a note, then parses the reply into CancelSubscriptionOutput on the UI thread. The listener
 * is told before the request starts, and again with the parsed object and raw response once it
 * ends.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.CancelSubscriptionInput;
import com.selmeto.tvapi.output.CancelSubscriptionOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class CancelSubscription extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private final CancelSubscriptionInput cancelSubscriptionInput;
    private final CancelSubscriptionListener listener;
    private CancelSubscriptionOutput cancelSubscriptionOutput;

    public CancelSubscription(String authToken, CancelSubscriptionInput cancelSubscriptionInput, CancelSubscriptionListener listener) {
        this.cancelSubscriptionOutput = new CancelSubscriptionOutput();
        this.authToken = authToken;
        this.cancelSubscriptionInput = cancelSubscriptionInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onCancelSubscriptionPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Both values go in as the input returns them, null included; nothing here checks that a
        // reason was chosen.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("cancel_reason_uuid", cancelSubscriptionInput.getCancelReasonUUID());
        inputParams.put("additional_note", cancelSubscriptionInput.getAdditionalNote());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getCancelSubscriptionEndPoint(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // If Gson throws, the constructor's empty output is kept and marked code 321, FAILED,
            // with the exception message; a null or empty response instead parses to null with no
            // exception.
            cancelSubscriptionOutput = Util.getGSON().fromJson(response, CancelSubscriptionOutput.class);
        } catch (Exception e) {
            cancelSubscriptionOutput.setCode(321);
            cancelSubscriptionOutput.setStatus("FAILED");
            cancelSubscriptionOutput.setMessage(e.getMessage());
        }
        listener.onCancelSubscriptionPostExecuted(cancelSubscriptionOutput, response);
    }

    public interface CancelSubscriptionListener {
        void onCancelSubscriptionPreExecuted();

        void onCancelSubscriptionPostExecuted(CancelSubscriptionOutput cancelSubscriptionOutput, String response);
    }
}
