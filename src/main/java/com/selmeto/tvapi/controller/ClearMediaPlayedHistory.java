/*
 * Clears the end user's watch history in one AsyncTask run. The listener hears about the start on
 * the main thread. doInBackground sends a DELETE request whose JSON body carries only the language
 * code. onPostExecute, back on the main thread, turns the raw response into an output object with
 * Gson, then passes the object and the raw string to the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.ClearMediaPlayedHistoryInput;
import com.selmeto.tvapi.output.ClearMediaPlayedHistoryOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ClearMediaPlayedHistory extends AsyncTask<Void, Void, String> {
    private static final String TAG = ClearMediaPlayedHistory.class.getSimpleName();
    private final String authToken;
    private final ClearMediaPlayedHistoryInput clearMediaPlayedHistoryInput;
    private final ClearMediaPlayedHistoryListener listener;
    /**
     * Created up front so that a failed parse can still report code 321, status FAILED and the
     * exception message on a non-null object.
     */
    private ClearMediaPlayedHistoryOutput clearMediaPlayedHistoryOutput = new ClearMediaPlayedHistoryOutput();

    public ClearMediaPlayedHistory(String authToken, ClearMediaPlayedHistoryInput clearMediaPlayedHistoryInput,
                                   ClearMediaPlayedHistoryListener clearMediaPlayedHistoryListener) {
        this.authToken = authToken;
        this.clearMediaPlayedHistoryInput = clearMediaPlayedHistoryInput;
        this.listener = clearMediaPlayedHistoryListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onClearMediaPlayedHistoryPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("language_code", clearMediaPlayedHistoryInput.getLanguageCode());
        // Only the raw string leaves the background thread; all parsing waits for onPostExecute.
        String response = Util.networkRequester.deleteJSONBodyRequest(APIUrlConstants.getClearWatchHistoryUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Any exception from Gson, such as one caused by malformed JSON, is caught here, so
            // the listener call below runs whether or not parsing succeeds.
            clearMediaPlayedHistoryOutput = Util.getGSON().fromJson(response, ClearMediaPlayedHistoryOutput.class);
        } catch (Exception e) {
            clearMediaPlayedHistoryOutput.setCode(321);
            clearMediaPlayedHistoryOutput.setStatus("FAILED");
            clearMediaPlayedHistoryOutput.setMessage(e.getMessage());
        }
        listener.onClearMediaPlayedHistoryPostExecuted(clearMediaPlayedHistoryOutput, response);
    }

    public interface ClearMediaPlayedHistoryListener {
        void onClearMediaPlayedHistoryPreExecuted();

        void onClearMediaPlayedHistoryPostExecuted(ClearMediaPlayedHistoryOutput createEndUserTokenOutput,
                                                   String response);
    }
}
