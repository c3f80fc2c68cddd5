/*
 * Requests monetization details as an AsyncTask without any context, input object or query file.
 * doInBackground posts an empty parameter map as a JSON body with the auth token. onPostExecute
 * parses the reply into MonetizationOutput and passes it to the listener with the raw response,
 * marking the output with code 321 and FAILED when parsing throws.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.output.MonetizationOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class GetMonetizationDetails extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private MonetizationOutput monetizationOutput = new MonetizationOutput();
    private final MonetizationDetailsListener listener;


    public GetMonetizationDetails(String authToken, MonetizationDetailsListener listener) {
        this.listener = listener;
        this.authToken = authToken;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the request starts.
        listener.onGetMonetizationDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Left empty, so the request carries only the auth token and no body fields.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getMonitizationUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            monetizationOutput = Util.getGSON().fromJson(response, MonetizationOutput.class);
        } catch (Exception e) {
            // After a throw, the existing output object is marked with the failure details and
            // then still delivered.
            monetizationOutput.setCode(321);
            monetizationOutput.setStatus("FAILED");
            monetizationOutput.setMessage(e.getMessage());
        }
        listener.onGetMonetizationDetailsPostExecuted(monetizationOutput, response);
    }

    public interface MonetizationDetailsListener {
        void onGetMonetizationDetailsPreExecuted();

        void onGetMonetizationDetailsPostExecuted(MonetizationOutput monetizationOutput, String response);
    }

}
