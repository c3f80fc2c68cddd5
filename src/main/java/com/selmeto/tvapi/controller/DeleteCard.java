/*
 * Deletes a stored card by its id in one AsyncTask run. The listener is told on the main thread
 * before the request. doInBackground sends a DELETE with the card id in the JSON body, then parses
 * the reply with Gson on the background thread into a field. onPostExecute reads that field and
 * passes it to the listener along with the raw string.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.DeleteCardInput;
import com.selmeto.tvapi.output.DeleteCardOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class DeleteCard extends AsyncTask<Void, Void, String> {
    private static final String TAG = DeleteCard.class.getSimpleName();
    private final String authToken;
    private final DeleteCardInput deleteCardInput;
    private final DeleteCardListener listener;
    private DeleteCardOutput deleteCardOutput = new DeleteCardOutput();

    public DeleteCard(String authToken, DeleteCardInput deleteCardInput, DeleteCardListener listener) {
        this.authToken = authToken;
        this.deleteCardInput = deleteCardInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onDeleteCardPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("card_uuid", deleteCardInput.getCardUUID());
        String response = Util.networkRequester.deleteJSONBodyRequest(APIUrlConstants.getDeleteCardUrl(), inputParams, authToken);
        try {
            // The parse runs on the background thread, and AsyncTask makes this field write
            // visible to onPostExecute on the main thread. If fromJson throws, the initial object
            // stays in place and receives the failure code, status and message.
            deleteCardOutput = Util.getGSON().fromJson(response, DeleteCardOutput.class);
        } catch (Exception e) {
            deleteCardOutput.setCode(321);
            deleteCardOutput.setStatus("FAILED");
            deleteCardOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        listener.onDeleteCardPostExecuted(deleteCardOutput, response);
    }

    public interface DeleteCardListener {
        void onDeleteCardPreExecuted();

        void onDeleteCardPostExecuted(DeleteCardOutput deleteCardOutput, String response);
    }
}
