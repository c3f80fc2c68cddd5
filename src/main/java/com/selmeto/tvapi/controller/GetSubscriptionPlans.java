/*
 * Fetches the subscription plans on offer as an AsyncTask, built the same way as the pay-per-view
 * plans request. The pre callback runs on the UI thread. In the background, a parameter map from
 * SubscriptionPlansInput is turned into a GraphQL query and sent to the subscription-plans URL.
 * Parsing into SubscriptionPlansOutput and the post callback then run on the UI thread. Unlike the
 * PPV request, it sends paging fields and has no content UUID or subscription flag.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.SubscriptionPlansInput;
import com.selmeto.tvapi.output.SubscriptionPlansOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetSubscriptionPlans extends AsyncTask<Void, Void, String> {
    private final WeakReference<Context> weakContext;
    private final SubscriptionPlansListener listener;
    private final String authToken;
    private final SubscriptionPlansInput subscriptionPlansInput;
    /**
     * Default query asset; the five-argument constructor swaps in its name only when
     * Util.isValidAsset returns true for it.
     */
    private String queryFileName = "subscriptionPlans";
    private SubscriptionPlansOutput subscriptionPlansOutput = new SubscriptionPlansOutput();

    public GetSubscriptionPlans(Context context, String authToken, SubscriptionPlansInput subscriptionPlansInput, SubscriptionPlansListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.subscriptionPlansInput = subscriptionPlansInput;
    }

    public GetSubscriptionPlans(Context context, String authToken, SubscriptionPlansInput subscriptionPlansInput, String queryFileName, SubscriptionPlansListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.subscriptionPlansInput = subscriptionPlansInput;
        // A name that fails the check is ignored, so the default stays.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetSubscriptionPlanPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", subscriptionPlansInput.getAppToken());
        inputParams.put("product_key", subscriptionPlansInput.getProductKey());
        inputParams.put("store_key", subscriptionPlansInput.getStoreKey());
        inputParams.put("country_code", subscriptionPlansInput.getCountryCode());
        inputParams.put("language_code", subscriptionPlansInput.getLanguageCode());
        // The offset is sent as page and the limit as per_page.
        inputParams.put("page", subscriptionPlansInput.getOffset());
        inputParams.put("per_page", subscriptionPlansInput.getLimit());
        inputParams.put("account_type", subscriptionPlansInput.getAccountType());
        inputParams.put("device_type", subscriptionPlansInput.getDeviceType());
        // The name argument here is fixed at "subscriptionPlans"; only queryFileName varies with
        // the constructor used.
        final String query = Util.getQuery(weakContext.get(), "subscriptionPlans", inputParams, queryFileName);
        final String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getSubscriptionPlansUrl(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(final String response) {
        // Runs on the UI thread after the network call has returned, so the whole response is
        // parsed there.
        try {
            subscriptionPlansOutput = Util.getGSON().fromJson(response, SubscriptionPlansOutput.class);

        } catch (Exception e) {
            // Any exception keeps the initial output and sets code 321, status "FAILED" and the
            // exception message before the listener is called.
            subscriptionPlansOutput.setCode(321);
            subscriptionPlansOutput.setStatus("FAILED");
            subscriptionPlansOutput.setMessage(e.getMessage());
        }
        listener.onGetSubscriptionPlanPostExecuted(subscriptionPlansOutput, response);
    }

    public interface SubscriptionPlansListener {
        void onGetSubscriptionPlanPreExecuted();

        void onGetSubscriptionPlanPostExecuted(SubscriptionPlansOutput output, String response);
    }
}
