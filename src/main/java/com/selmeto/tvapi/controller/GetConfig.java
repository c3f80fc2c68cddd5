package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.GetConfigInput;
import com.selmeto.tvapi.output.GetConfigOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/*
 * @class GetConfig.
 * <p>
 * This is used to get config.
 */
public class GetConfig extends AsyncTask<Void, Void, String> {
    private final WeakReference<Context> weakContext;
    private final String authToken;

    /**
     * This initial instance is what the listener receives, carrying the error fields, when parsing
     * throws.
     */
    private GetConfigOutput getConfigOutput = new GetConfigOutput();
    private final GetConfigInput getConfigInput;
    private final GetConfigListener listener;

    /**
     * @param context        Context class of application which is used to get the assets folder.
     * @param authToken      Unique token provided to the developer.
     * @param getConfigInput The request body for getting config which will be converted to query parameter internally.
     * @param listener       GetConfigListener listener
     */
    public GetConfig(Context context, String authToken, GetConfigInput getConfigInput, GetConfigListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.getConfigInput = getConfigInput;
        this.listener = listener;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetConfigPreExecuted();
    }

    @Override
    protected String doInBackground(Void... params) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", getConfigInput.getAppToken());
        inputParams.put("product_key", getConfigInput.getProductKey());
        inputParams.put("store_key", getConfigInput.getStoreKey());

        // The query is built from the requested sections by getConfigQuery under the fixed name
        // "GetConfig". This class has no custom query asset.
        String query = Util.getConfigQuery(weakContext.get(), getConfigInput.getSections(), inputParams, "GetConfig");

        // This request goes to the config URL, not the content URL the other requests use.
        return Util.networkRequester.graphQLRequest(APIUrlConstants.getConfigUrl(), query, authToken);
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // Parsing runs on the UI thread in onPostExecute.
            getConfigOutput = Util.getGSON().fromJson(response, GetConfigOutput.class);
        } catch (Exception e) {
            // On failure the listener still gets an output, with code 321, status FAILED and the
            // exception's message.
            getConfigOutput.setCode(321);
            getConfigOutput.setStatus("FAILED");
            getConfigOutput.setMessage(e.getMessage());
        }
        listener.onGetConfigPostExecuted(getConfigOutput, response);
    }

    public interface GetConfigListener {
        void onGetConfigPreExecuted();

        void onGetConfigPostExecuted(GetConfigOutput getConfigOutput, String response);
    }
}
