/*
 * Loads skip-intro details for one content item through a GraphQL request to the player URL, run
 * as an AsyncTask. The listener is notified on the main thread before the request starts.
 * doInBackground fills the app keys, content UUID and user UUID into a query built from an asset
 * file, then sends it with the auth token. It parses the reply into a SkipIntroResponse, which
 * onPostExecute hands to the listener together with the raw string.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.SkipIntroInput;
import com.selmeto.tvapi.output.SkipIntroResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class SkipIntroDetails extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private final SkipIntroInput skipIntroInput;
    private final SkipIntroDetailsListener listener;
    /**
     * Starts empty so a parse failure can be recorded on it; a successful parse replaces it.
     */
    private SkipIntroResponse skipIntroResponse;
    private String queryFileName;
    /**
     * Weak so a pending request does not keep the context alive; get() returns null once the
     * context has been collected.
     */
    private final WeakReference<Context> weakContext;

    public SkipIntroDetails(Context context, String authToken, SkipIntroInput skipIntroInput, SkipIntroDetailsListener listener) {
        queryFileName = "SkipIntroDetails";
        this.skipIntroResponse = new SkipIntroResponse();
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.skipIntroInput = skipIntroInput;
        this.listener = listener;
    }

    /**
     * The default SkipIntroDetails file is set first and is switched to the caller's name only if
     * Util.isValidAsset accepts it for this context, so a name that fails the check falls back to
     * the default.
     */
    public SkipIntroDetails(Context context, String authToken, SkipIntroInput skipIntroInput, String queryFileName, SkipIntroDetailsListener listener) {
        this.queryFileName = "SkipIntroDetails";
        this.skipIntroResponse = new SkipIntroResponse();
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.skipIntroInput = skipIntroInput;
        this.listener = listener;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onSkipIntroDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", skipIntroInput.getAppToken());
        inputParams.put("product_key", skipIntroInput.getProductKey());
        inputParams.put("store_key", skipIntroInput.getStoreKey());
        inputParams.put("content_uuid", skipIntroInput.getContentUUID());
        inputParams.put("user_uuid", skipIntroInput.getUserUUID());
        // The operation name and the query file are passed separately, so a custom file chosen
        // through the second constructor is used with the same operation name. weakContext.get()
        // may be null here if the context has been collected.
        String query = Util.getQuery(weakContext.get(), "skipIntroDetails", inputParams, queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getPlayerUrl(), query, authToken);

        try {
            skipIntroResponse = Util.getGSON().fromJson(response, SkipIntroResponse.class);
        } catch (Exception e) {
            // If parsing throws, the pre-built response carries code 321, status FAILED and the
            // exception message instead.
            skipIntroResponse.setCode(321);
            skipIntroResponse.setStatus("FAILED");
            skipIntroResponse.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // Delivered on the main thread; the raw response goes along even when parsing failed.
        listener.onSkipIntroDetailsPostExecuted(skipIntroResponse, response);
    }

    public interface SkipIntroDetailsListener {
        void onSkipIntroDetailsPreExecuted();

        void onSkipIntroDetailsPostExecuted(SkipIntroResponse skipIntroResponse, String response);
    }
}
