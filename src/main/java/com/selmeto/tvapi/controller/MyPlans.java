/*
 * Fetches the user's plans with a GraphQL request, run as an Android AsyncTask. onPreExecute
 * notifies the listener on the main thread. doInBackground builds the query from a named asset
 * file and four keys from the input, sends it with the auth token, and parses the reply into a
 * MyPlanOutput. onPostExecute then hands that object and the raw response to the listener. The
 * output field is written on the worker thread and read in onPostExecute, which AsyncTask runs
 * after doInBackground has finished; like any AsyncTask, an instance can be executed only once.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.MyPlansInput;
import com.selmeto.tvapi.output.MyPlanOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class MyPlans extends AsyncTask<Void, Void, String> {

    private final String authToken;
    private final MyPlansInput myPlansInput;
    /**
     * Starts as an empty MyPlanOutput so the catch block in doInBackground has an object to mark
     * as failed; a successful parse replaces it.
     */
    private MyPlanOutput myPlanOutput;
    private String queryFileName;
    private MyPlansListener listener;
    /**
     * Held weakly so a pending task does not keep the context alive; get() returns null once the
     * context has been collected.
     */
    private final WeakReference<Context> weakContext;

    public MyPlans(Context context, String authToken, MyPlansInput myPlansInput, MyPlansListener listener) {
        queryFileName = "myPlans";
        this.myPlanOutput = new MyPlanOutput();
        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.myPlansInput = myPlansInput;
    }

    /**
     * The default "myPlans" file is set first and is replaced by the caller's name only if
     * Util.isValidAsset accepts it for this context, so a name that fails the check falls back to
     * the default.
     */
    public MyPlans(Context context, String authToken, MyPlansInput myPlansInput, String queryFileName, MyPlansListener listener) {
        this.queryFileName = "myPlans";
        this.myPlanOutput = new MyPlanOutput();
        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.myPlansInput = myPlansInput;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onMyPlansPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // A LinkedHashMap keeps insertion order, so the parameters reach getQuery as app_token,
        // product_key, store_key, user_uuid.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", myPlansInput.getAppToken());
        inputParams.put("product_key", myPlansInput.getProductKey());
        inputParams.put("store_key", myPlansInput.getStoreKey());
        inputParams.put("user_uuid", myPlansInput.getUserUUID());
        String query = Util.getQuery(weakContext.get(), "myPlans", inputParams, queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getMyplanUrl(), query, authToken);

        try {
            // If parsing throws, the pre-built output gets code 321, status FAILED and the
            // exception message instead; the raw response is returned in both cases.
            myPlanOutput = Util.getGSON().fromJson(response, MyPlanOutput.class);
        } catch (Exception e) {
            myPlanOutput.setCode(321);
            myPlanOutput.setStatus("FAILED");
            myPlanOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        listener.onMyPlansPostExecuted(myPlanOutput, response);
    }

    public interface MyPlansListener {
        void onMyPlansPreExecuted();

        void onMyPlansPostExecuted(MyPlanOutput myPlanOutput, String response);
    }
}
