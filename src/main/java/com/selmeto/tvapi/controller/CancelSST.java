/*
 * Sends an SST status change as an authenticated JSON PUT with the token, status and language
 * code. The reply is parsed into SSTStatusOutput on the UI thread and handed with the raw response
 * to the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.SSTStatusInput;
import com.selmeto.tvapi.output.SSTStatusOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class CancelSST extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private final SSTStatusInput sstStatusInput;
    private final CancelSSTListener listener;
    private SSTStatusOutput sstStatusOutput;

    public CancelSST(String authToken, SSTStatusInput sstStatusInput, CancelSSTListener listener) {
        this.sstStatusOutput = new SSTStatusOutput();
        this.authToken = authToken;
        this.sstStatusInput = sstStatusInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onCancelSSTPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("sst_token", sstStatusInput.getSstToken());
        inputParams.put("status", sstStatusInput.getStatus());
        inputParams.put("language_code", sstStatusInput.getLanguageCode());
        // This task uses PUT rather than POST; the status sent is whatever the input holds, so
        // this class does not itself set a cancelled value.
        String response = Util.networkRequester.putJSONBodyRequest(APIUrlConstants.getCancelSSTUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // On a parse exception the empty output created in the constructor is kept and marked
            // with code 321, FAILED and the exception message before the listener is called.
            sstStatusOutput = Util.getGSON().fromJson(response, SSTStatusOutput.class);
        } catch (Exception e) {
            sstStatusOutput.setCode(321);
            sstStatusOutput.setStatus("FAILED");
            sstStatusOutput.setMessage(e.getMessage());
        }
        listener.onCancelSSTPostExecuted(sstStatusOutput, response);
    }

    public interface CancelSSTListener {
        void onCancelSSTPreExecuted();

        void onCancelSSTPostExecuted(SSTStatusOutput sstStatusOutput, String response);
    }
}
