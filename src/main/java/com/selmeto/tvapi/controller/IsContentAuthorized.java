/*
 * Asks whether a user may play a content item. It builds GraphQL parameters from the input object,
 * sends them with the auth token on a background thread, and parses the reply into an
 * IsContentAuthorizedOutput on the main thread. The listener is told before the request and again
 * after parsing, and gets the parsed object and the raw response. The query file defaults to
 * isAuthorized and can be swapped through the second constructor.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.IsContentAuthorizedInput;
import com.selmeto.tvapi.output.IsContentAuthorizedOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class IsContentAuthorized extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final IsContentAuthorizedListener listener;
    private final String authToken;
    private final IsContentAuthorizedInput isContentAuthorizedInput;
    private IsContentAuthorizedOutput isContentAuthorizedOutput = new IsContentAuthorizedOutput();
    private String queryFileName = "isAuthorized";

    public IsContentAuthorized(Context context, String authToken, IsContentAuthorizedInput isContentAuthorizedInput, IsContentAuthorizedListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.isContentAuthorizedInput = isContentAuthorizedInput;

    }

    /**
     * In this overload queryFileName comes after the listener; a name that fails Util.isValidAsset
     * leaves the default in place.
     */
    public IsContentAuthorized(Context context, String authToken, IsContentAuthorizedInput isContentAuthorizedInput, IsContentAuthorizedListener listener, String queryFileName) {

        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.isContentAuthorizedInput = isContentAuthorizedInput;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onIsContentAuthorizedPreExecuted();

    }

    @Override
    protected String doInBackground(Void... voids) {

        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", isContentAuthorizedInput.getAppToken());
        inputParams.put("product_key", isContentAuthorizedInput.getProductKey());
        inputParams.put("store_key", isContentAuthorizedInput.getStoreKey());
        inputParams.put("user_uuid", isContentAuthorizedInput.getUserUUID());
        inputParams.put("content_uuid", isContentAuthorizedInput.getContentUUID());
        inputParams.put("is_free_user", isContentAuthorizedInput.getIsFreeUser());
        // Filled with the fixed text ":ip" rather than a value from the input object.
        inputParams.put("ip_address", ":ip");


        // weakContext.get() returns null if the Context has been garbage-collected, and that value
        // goes to Util.getQuery unchanged.
        String query = Util.getQuery(weakContext.get(), "isAuthorized", inputParams, queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getIscontentAuthrizedUrl(), query, authToken);

        return response;
    }

    /**
     * Does not call super.onPostExecute. Parsing runs here on the main thread, and any exception
     * sets code 321, status FAILED and the exception message on the preset object.
     */
    @Override
    protected void onPostExecute(String response) {

        try {
            isContentAuthorizedOutput = Util.getGSON().fromJson(response, IsContentAuthorizedOutput.class);
        } catch (Exception e) {
            isContentAuthorizedOutput.setCode(321);
            isContentAuthorizedOutput.setStatus("FAILED");
            isContentAuthorizedOutput.setMessage(e.getMessage());
        }
        listener.onIsContentAuthorizedPostExecuted(isContentAuthorizedOutput, response);

    }

    public interface IsContentAuthorizedListener {

        void onIsContentAuthorizedPreExecuted();

        void onIsContentAuthorizedPostExecuted(IsContentAuthorizedOutput isContentAuthorizedOutput, String response);

    }

}
