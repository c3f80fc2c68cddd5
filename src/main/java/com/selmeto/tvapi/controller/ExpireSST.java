/*
 * Sends an sst token with a status and language code as a PUT request in one AsyncTask run. The
 * listener hears of the start on the main thread. doInBackground sends the request and parses the
 * reply with Gson on the background thread. onPostExecute hands the parsed object, kept in a
 * field, and the raw string to the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.SSTStatusInput;
import com.selmeto.tvapi.output.SSTStatusOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ExpireSST extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final SSTStatusInput sstStatusInput;
    private final ExpireSSTListener listener;
    /**
     * Written in doInBackground and read in onPostExecute; AsyncTask makes that write visible on
     * the main thread.
     */
    private SSTStatusOutput sstStatusOutput = new SSTStatusOutput();

    public ExpireSST(String authToken, SSTStatusInput sstStatusInput, ExpireSSTListener listener) {
        this.authToken = authToken;
        this.sstStatusInput = sstStatusInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onExpireSSTPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("sst_token", sstStatusInput.getSstToken());
        inputParams.put("status", sstStatusInput.getStatus());
        inputParams.put("language_code", sstStatusInput.getLanguageCode());
        String response = Util.networkRequester.putJSONBodyRequest(APIUrlConstants.getExpireSSTUrl(), inputParams, authToken);
        try {
            // On any parse exception, the initial object is given code 321, status FAILED and the
            // exception message instead.
            sstStatusOutput = Util.getGSON().fromJson(response, SSTStatusOutput.class);
        } catch (Exception e) {
            sstStatusOutput.setCode(321);
            sstStatusOutput.setStatus("FAILED");
            sstStatusOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        listener.onExpireSSTExecuted(sstStatusOutput, response);
    }

    public interface ExpireSSTListener {
        void onExpireSSTPreExecuted();

        void onExpireSSTExecuted(SSTStatusOutput sstStatusOutput, String response);
    }
}
