package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * @class GetContentDetails.
 * <p>
 * This is used to get content details.
 */
public class GetContentDetails extends AsyncTask<Void, Void, String> {
    private final WeakReference<Context> weakContext;
    private final String authToken;

    private final ContentDetailsInput contentDetailsInput;
    /**
     * This is the default asset name, and it matches the "contentList" query key used in
     * doInBackground.
     */
    private String queryFileName = "contentList";  //query file name which is stored in assets.
    private ContentDetailsOutput contentDetailsOutput = new ContentDetailsOutput();
    private final GetContentDetailsListener listener;

    /**
     * @param context              Context class of application which is used to get the assets folder.
     * @param authToken            Unique token provided to the developer.
     * @param contentDetailsInput:The request body for content details which will be converted to query params internally.
     * @param listener:            GetContentDetailsListener listener
     */
    public GetContentDetails(Context context, String authToken, ContentDetailsInput contentDetailsInput,
                             GetContentDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.contentDetailsInput = contentDetailsInput;
        this.listener = listener;
    }

    /**
     * @param context              Context class of application which is used to get the assets folder.
     * @param authToken            Unique token provided to the developer.
     * @param contentDetailsInput: The request body for content details which will be converted to query params internally.
     * @param queryFileName:       String query file name which is stored in assets.
     * @param listener:            GetContentDetailsListener listener
     */
    public GetContentDetails(Context context, String authToken, ContentDetailsInput contentDetailsInput,
                             String queryFileName, GetContentDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.contentDetailsInput = contentDetailsInput;
        this.listener = listener;
        // An invalid asset name is ignored, and "contentList" stays in use.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before the background request.
        listener.onGetContentDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... params) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", contentDetailsInput.getAppToken());
        inputParams.put("product_key", contentDetailsInput.getProductKey());
        inputParams.put("store_key", contentDetailsInput.getStoreKey());
        inputParams.put("content_uuid", contentDetailsInput.getContentUUID());
        // is_playlist is forwarded exactly as returned by getIsPlaylist().
        inputParams.put("is_playlist", contentDetailsInput.getIsPlaylist());
        inputParams.put("end_user_uuid", contentDetailsInput.getEndUserUUID());
        inputParams.put("profile_uuid", contentDetailsInput.getProfileUuid());
        inputParams.put("language_code", contentDetailsInput.getLanguageCode());
        // The literal ":ip" is sent, not a value taken from the input.
        inputParams.put("ip_address", ":ip");

        final String response;
        String query;
        // The context comes from the weak reference at this point, on the worker thread.
        query = Util.getQuery(weakContext.get(), "contentList", inputParams, queryFileName);
        response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Parsing runs on the UI thread after doInBackground returns the raw response.
            contentDetailsOutput = Util.getGSON().fromJson(response, ContentDetailsOutput.class);
        } catch (Exception err) {
            // On a parse failure the initial instance is filled through setError with code 321,
            // status FAILED and the exception's message.
            contentDetailsOutput.setError(321, "FAILED", err.getMessage());
        }
        // The listener is always called, with the raw response alongside the parsed or
        // error-filled output.
        listener.onGetContentDetailsPostExecuted(contentDetailsOutput, response);
    }

    public interface GetContentDetailsListener {
        void onGetContentDetailsPreExecuted();

        void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String response);
    }
}
