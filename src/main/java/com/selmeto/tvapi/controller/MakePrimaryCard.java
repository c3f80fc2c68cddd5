/*
 * Makes a saved card the default by sending its card UUID in a PUT JSON body with the auth token.
 * The reply is parsed on the background thread into a PrimaryCardDefaultOutput, and that object
 * and the raw text go to the listener on the main thread.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.MakeCardDefaultInput;
import com.selmeto.tvapi.output.PrimaryCardDefaultOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class MakePrimaryCard extends AsyncTask<Void, Void, String> {

    private final MakePrimaryCardListener listener;
    private final String authToken;
    private final MakeCardDefaultInput makeCardDefaultInput;
    /**
     * Starts null, unlike the sibling tasks; doInBackground sets it on both the success and the
     * failure path before onPostExecute reads it.
     */
    private PrimaryCardDefaultOutput primaryCardDefaultOutput;

    public MakePrimaryCard(String authToken, MakeCardDefaultInput makeCardDefaultInput, MakePrimaryCardListener listener) {

        this.authToken = authToken;
        this.makeCardDefaultInput = makeCardDefaultInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onMakePrimaryCardPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("card_uuid", makeCardDefaultInput.getCardUUID());
        String response = Util.networkRequester.putJSONBodyRequest(APIUrlConstants.getMakeDefaultUrl(), inputParams, authToken);

        try {
            primaryCardDefaultOutput = Util.getGSON().fromJson(response, PrimaryCardDefaultOutput.class);

        } catch (Exception e) {
            // A new object is created here because the field is still null when fromJson throws.
            primaryCardDefaultOutput = new PrimaryCardDefaultOutput();
            primaryCardDefaultOutput.setCode(321);
            primaryCardDefaultOutput.setStatus("FAILED");
            primaryCardDefaultOutput.setMessage(e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);
        // Runs on the main thread with the object prepared in doInBackground.
        listener.onMakePrimaryCardPostExecuted(primaryCardDefaultOutput, response);
    }

    public interface MakePrimaryCardListener {

        void onMakePrimaryCardPreExecuted();

        void onMakePrimaryCardPostExecuted(PrimaryCardDefaultOutput primaryCardDefaultOutput, String response);

    }
}
