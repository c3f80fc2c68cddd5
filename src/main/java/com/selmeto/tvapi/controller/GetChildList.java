package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.ChildListInput;
import com.selmeto.tvapi.output.ChildListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * @class GetChildList.
 * <p>
 * This is used to get child list.
 */

public class GetChildList extends AsyncTask<Void, Void, String> {
    /**
     * Only a weak reference to the context is held. doInBackground reads it through get() on the
     * worker thread.
     */
    private final WeakReference<Context> weakContext;
    private final String authToken;

    private final ChildListInput childListInput;
    /**
     * This is the default query asset name, kept unless the five-argument constructor passes a
     * valid asset.
     */
    private String queryFileName = "childList";
    private ChildListOutput childListOutput = new ChildListOutput();
    private final GetChildListListener listener;

    /**
     * @param context        Context class of application which is used to get the assets folder.
     * @param authToken      Unique token provided to the developer.
     * @param childListInput The request body for child list which will be converted to query params internally.
     * @param listener       GetChildListListener listener
     */
    public GetChildList(Context context, String authToken, ChildListInput childListInput, GetChildListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.childListInput = childListInput;
        this.listener = listener;
    }

    /**
     * @param context        Context class of application which is used to get the assets folder.
     * @param authToken      Unique token provided to the developer.
     * @param childListInput The request body for child list which will be converted to query params internally.
     * @param queryFileName  String query file name which is stored in assets.
     * @param listener       GetChildListListener listener
     */
    public GetChildList(Context context, String authToken, ChildListInput childListInput, String queryFileName,
                        GetChildListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.childListInput = childListInput;
        this.listener = listener;
        // An invalid asset name is ignored, and "childList" stays in use.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before doInBackground starts.
        listener.onGetChildListPreExecuted();
    }

    @Override
    protected String doInBackground(Void... params) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", childListInput.getAppToken());
        inputParams.put("product_key", childListInput.getProductKey());
        inputParams.put("store_key", childListInput.getStoreKey());
        inputParams.put("parent_uuid", childListInput.getParentUUID());
        inputParams.put("per_page", childListInput.getLimit());
        inputParams.put("page", childListInput.getOffset());
        // The literal ":ip" is sent, not a value taken from the input.
        inputParams.put("ip_address", ":ip");
        inputParams.put("end_user_uuid", childListInput.getEndUserUUID());
        inputParams.put("language_code", childListInput.getLanguageCode());

        // The query is built on the worker thread, and only the raw response is returned to
        // onPostExecute.
        String query = Util.getQuery(weakContext.get(), "childList", inputParams, queryFileName);
        return Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Parsing happens here on the UI thread, after the background request.
            childListOutput = Util.getGSON().fromJson(response, ChildListOutput.class);
        } catch (Exception e) {
            // On a parse failure, the initial output instance carries code 321, status FAILED and
            // the exception's message.
            childListOutput.setCode(321);
            childListOutput.setStatus("FAILED");
            childListOutput.setMessage(e.getMessage());
        }
        // The listener is called in every case, with the parsed or error-filled output.
        listener.onGetChildListPostExecuted(childListOutput, response);
    }

    public interface GetChildListListener {
        void onGetChildListPreExecuted();

        void onGetChildListPostExecuted(ChildListOutput childListOutput, String response);
    }
}
