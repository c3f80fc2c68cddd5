/*
 * Fetches pay-per-view plans for one content item as an AsyncTask. onPreExecute notifies the
 * listener on the UI thread. doInBackground fills a parameter map from PpvPlansInput, turns it
 * into a query through Util.getQuery and sends it as a GraphQL request with the auth token.
 * onPostExecute then parses the raw text into PpvPlansOutput on the UI thread and hands both the
 * parsed output and the raw text to the listener, so the pre callback comes before the post
 * callback.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.PpvPlansInput;
import com.selmeto.tvapi.output.PpvPlansOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetPpvPlans extends AsyncTask<Void, Void, String> {
    private final WeakReference<Context> weakContext;
    private final PpvPlansListener listener;
    private final String authToken;
    private final PpvPlansInput ppvPlansInput;
    /**
     * Default query asset name; the five-argument constructor replaces it only when the given name
     * passes Util.isValidAsset.
     */
    private String queryFileName = "ppvPlans";
    private PpvPlansOutput ppvPlansOutput = new PpvPlansOutput();

    public GetPpvPlans(Context context, String authToken, PpvPlansInput ppvPlansInput, PpvPlansListener listener) {
        weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.ppvPlansInput = ppvPlansInput;
    }

    public GetPpvPlans(Context context, String authToken, PpvPlansInput ppvPlansInput, String queryFileName, PpvPlansListener listener) {
        weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.ppvPlansInput = ppvPlansInput;
        // A name that fails the check is dropped without error, so the task still runs with the
        // "ppvPlans" default.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetPpvPlansPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // LinkedHashMap keeps insertion order, so the parameters reach Util.getQuery in the order
        // they are put here.
        final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", ppvPlansInput.getAppToken());
        inputParams.put("product_key", ppvPlansInput.getProductKey());
        inputParams.put("store_key", ppvPlansInput.getStoreKey());
        inputParams.put("country_code", ppvPlansInput.getCountryCode());
        inputParams.put("language_code", ppvPlansInput.getLanguageCode());
        inputParams.put("account_type", ppvPlansInput.getAccountType());
        inputParams.put("content_uuid", ppvPlansInput.getContentUUID());
        inputParams.put("is_subscribed", ppvPlansInput.isSubscribed());
        inputParams.put("device_type", ppvPlansInput.getDeviceType());
        // weakContext.get() returns null once the Context has been collected, and that null is
        // passed on unchanged.
        final String query = Util.getQuery(weakContext.get(), "ppvPlans", inputParams, queryFileName);
        final String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getSubscriptionPlansUrl(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(final String response) {
        try {
            ppvPlansOutput = Util.getGSON().fromJson(response, PpvPlansOutput.class);
        } catch (Exception e) {
            ppvPlansOutput.setCode(321);
            ppvPlansOutput.setStatus("FAILED");
            ppvPlansOutput.setMessage(e.getMessage());
        }
        listener.onGetPpvPlansPostExecuted(ppvPlansOutput, response);
    }

    public interface PpvPlansListener {
        void onGetPpvPlansPreExecuted();

        void onGetPpvPlansPostExecuted(PpvPlansOutput output, String response);
    }
}
