/*
 * Checks whether subscriptions are enabled for a store, country and user by sending a GraphQL
 * query on a background thread and parsing the reply on the main thread into an
 * IsSubscriptionEnabledOutput. The listener gets a callback before the request and another after
 * parsing, with the parsed object and the raw text. Unlike the similar tasks, the background step
 * catches its own exceptions, so one thrown there does not stop the post-execute step from
 * running.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.IsSubscriptionEnabledInput;
import com.selmeto.tvapi.output.IsSubscriptionEnabledOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class IsSubscriptionEnabled extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final IsSubscriptionEnabledListener listener;
    private final IsSubscriptionEnabledInput isSubscriptionEnabledInput;
    private IsSubscriptionEnabledOutput isSubscriptionEnabledOutput = new IsSubscriptionEnabledOutput();
    /**
     * Default query asset; the second constructor overrides it only with a name that
     * Util.isValidAsset accepts.
     */
    private String queryFileName = "isSubscriptionEnabled";


    public IsSubscriptionEnabled(Context context, String authToken, IsSubscriptionEnabledInput isSubscriptionEnabledInput, IsSubscriptionEnabledListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.listener = listener;
        this.isSubscriptionEnabledInput = isSubscriptionEnabledInput;
    }

    public IsSubscriptionEnabled(Context context, String authToken, IsSubscriptionEnabledInput isSubscriptionEnabledInput, String queryFileName, IsSubscriptionEnabledListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.listener = listener;
        this.isSubscriptionEnabledInput = isSubscriptionEnabledInput;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }


    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onIsSubscriptionEnabledPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        // Declared before the try so that its initial value is what gets returned when building
        // the query or the request throws.
        String response = "";
        try {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();

            inputParams.put("app_token", isSubscriptionEnabledInput.getAppToken());
            inputParams.put("product_key", isSubscriptionEnabledInput.getProductKey());
            inputParams.put("store_key", isSubscriptionEnabledInput.getStoreKey());
            inputParams.put("country_code", isSubscriptionEnabledInput.getCountry_code());
            inputParams.put("user_uuid", isSubscriptionEnabledInput.getUserUUID());


            String query = Util.getQuery(weakContext.get(), "isSubscriptionEnabled", inputParams, queryFileName);
            response = Util.networkRequester.graphQLRequest(APIUrlConstants.getIsSubscriptionEnabledUrl(), query, authToken);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        try {
            // Parsing runs on the main thread. An exception leaves the preset object with code
            // 321, status FAILED and the exception message, and s is passed on unchanged.
            isSubscriptionEnabledOutput = Util.getGSON().fromJson(s, IsSubscriptionEnabledOutput.class);
        } catch (Exception e) {
            isSubscriptionEnabledOutput.setCode(321);
            isSubscriptionEnabledOutput.setStatus("FAILED");
            isSubscriptionEnabledOutput.setMessage(e.getMessage());
        }
        listener.onIsSubscriptionEnabledPostExecuted(isSubscriptionEnabledOutput, s);
    }

    public interface IsSubscriptionEnabledListener {

        void onIsSubscriptionEnabledPreExecuted();

        void onIsSubscriptionEnabledPostExecuted(IsSubscriptionEnabledOutput isSubscriptionEnabledOutput, String response);

    }
}
