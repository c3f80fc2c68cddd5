/*
 * Fetches media details for one content item with a GraphQL request on a background thread, then
 * parses the reply on the main thread for a listener. The listener is called once before the
 * request and once after parsing, with the parsed MediaDetailsOutput and the raw response text.
 * The query file defaults to getTrailerDetails and can be swapped through the second constructor.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.MediaDetailsInput;
import com.selmeto.tvapi.output.MediaDetailsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetTrailerDetails extends AsyncTask<Void, Void, String> {

    private final GetTrailerDetailsListener listener;
    private final WeakReference<Context> weakContext;
    private final MediaDetailsInput mediaDetailsInput;
    private final String authToken;
    /**
     * Starts as an empty object so that the catch in onPostExecute can set failure fields on it
     * when parsing throws.
     */
    private MediaDetailsOutput mediaDetailsOutput = new MediaDetailsOutput();
    private String queryFileName= "getTrailerDetails";


    public GetTrailerDetails(Context context, String authToken, MediaDetailsInput mediaDetailsInput, GetTrailerDetailsListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.mediaDetailsInput = mediaDetailsInput;
        this.listener = listener;
    }
    /**
     * An invalid queryFileName is ignored without error, so the default name stays and only names
     * accepted by Util.isValidAsset reach Util.getQuery.
     */
    public GetTrailerDetails(Context context, String authToken, MediaDetailsInput mediaDetailsInput,String queryFileName, GetTrailerDetailsListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.mediaDetailsInput = mediaDetailsInput;
        this.listener = listener;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName= queryFileName;
        }

    }

    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onGetTrailerDetailsPreExecuted();

    }

    @Override
    protected String doInBackground(Void... voids) {

        // LinkedHashMap keeps insertion order, so the parameters reach Util.getQuery in the order
        // they are put here.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", mediaDetailsInput.getAppToken());
        inputParams.put("product_key", mediaDetailsInput.getProductKey());
        inputParams.put("store_key", mediaDetailsInput.getStoreKey());
        inputParams.put("content_type", mediaDetailsInput.getContentType());
        inputParams.put("content_uuid", mediaDetailsInput.getContentUUID());

        // weakContext.get() returns null once the Context has been garbage-collected, and that
        // null is passed on unchanged.
        String query = Util.getQuery(weakContext.get(), "mediaDetails", inputParams,queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getPlayerUrl(), query, authToken);

        return response;
    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);

        // On any parse exception the preset object holds code 321, status FAILED and the exception
        // message, and the raw response is still passed along.
        try {
            mediaDetailsOutput = Util.getGSON().fromJson(response, MediaDetailsOutput.class);
        } catch (Exception e) {
            mediaDetailsOutput.setCode(321);
            mediaDetailsOutput.setStatus("FAILED");
            mediaDetailsOutput.setMessage(e.getMessage());
        }
        listener.onGetTrailerDetailsPostExecuted(mediaDetailsOutput, response);

    }

    public interface GetTrailerDetailsListener {

        void onGetTrailerDetailsPreExecuted();

        void onGetTrailerDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput, String response);

    }
}
