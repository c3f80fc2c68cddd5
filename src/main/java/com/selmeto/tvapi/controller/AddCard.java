/*
 * Submits card checkout data as an authenticated JSON POST to the add-card URL and reports the
 * result to an AddCardListener. Unlike the tasks that parse in onPostExecute, the Gson parse
 * happens in doInBackground, and onPostExecute only passes the stored AddCardOutput and raw
 * response to the listener on the UI thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.output.AddCardOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AddCard extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private final LinkedHashMap<String, Object> checkoutFormData;
    private final AddCardListener listener;
    private AddCardOutput addCardOutput;

    public AddCard(
            String authToken,
            LinkedHashMap<String, Object> checkoutFormData,
            AddCardListener listener
    ) {
        this.addCardOutput = new AddCardOutput();
        this.authToken = authToken;
        this.checkoutFormData = checkoutFormData;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onAddCardPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Copies the caller's map into a new one, skipping entries whose value is null, so those
        // keys are absent from the request body and the caller's map is left unmodified.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        Set<Map.Entry<String, Object>> entrySet = checkoutFormData.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (entry.getValue() != null) {
                inputParams.put(entry.getKey(), entry.getValue());
            }
        }
        String response = Util.networkRequester.postJSONBodyRequestSpecial(APIUrlConstants.getAddCardUrl(), inputParams, authToken);
        try {
            // On failure the constructor's empty AddCardOutput is kept and marked FAILED with code
            // 321.
            addCardOutput = Util.getGSON().fromJson(response, AddCardOutput.class);
        } catch (Exception e) {
            addCardOutput.setCode(321);
            addCardOutput.setStatus("FAILED");
            addCardOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onAddCardPostExecuted(addCardOutput, response);
    }

    public interface AddCardListener {
        void onAddCardPreExecuted();

        void onAddCardPostExecuted(AddCardOutput addCardOutput, String response);
    }
}
