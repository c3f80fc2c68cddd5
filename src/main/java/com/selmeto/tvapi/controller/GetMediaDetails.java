/*
 * Loads details for one piece of content as an AsyncTask. onPreExecute notifies the listener on
 * the UI thread. doInBackground builds parameters for the app, product, store, profile, user,
 * content and device, renders the "mediaDetails" query and sends it to the player URL.
 * onPostExecute, back on the UI thread, parses the reply into MediaDetailsOutput and passes the
 * result and the raw response to the listener. A parse failure is reported through the output's
 * code 321 and FAILED status, not thrown.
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

public class GetMediaDetails extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    /**
     * Default query asset, replaced only through the second constructor when that asset exists.
     */
    private String queryFileName = "getMediaDetails";
    private MediaDetailsOutput mediaDetailsOutput = new MediaDetailsOutput();
    private final MediaDetailsInput mediaDetailsInput;
    private final GetMediaDetailsListener listener;

    public GetMediaDetails(Context context, String authToken, MediaDetailsInput mediaDetailsInput, GetMediaDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.mediaDetailsInput = mediaDetailsInput;
        this.listener = listener;
    }

    public GetMediaDetails(Context context, String authToken, MediaDetailsInput mediaDetailsInput, String queryFileName, GetMediaDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.mediaDetailsInput = mediaDetailsInput;
        this.listener = listener;
        // An invalid or missing asset name is ignored and the default "getMediaDetails" stays.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called on the UI thread before doInBackground starts, so the listener can show progress
        // first.
        listener.onGetMediaDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", mediaDetailsInput.getAppToken());
        inputParams.put("product_key", mediaDetailsInput.getProductKey());
        inputParams.put("store_key", mediaDetailsInput.getStoreKey());
        inputParams.put("profile_uuid", mediaDetailsInput.getProfileUuid());
        inputParams.put("user_uuid", mediaDetailsInput.getUserUUID());
        inputParams.put("content_uuid", mediaDetailsInput.getContentUUID());
        inputParams.put("device_unique_id", mediaDetailsInput.getDeviceUniqueId());

        // The context is read through the weak reference at the moment the background work runs.
        String query = Util.getQuery(weakContext.get(), "mediaDetails", inputParams,queryFileName);
        // Media details go to the player endpoint, the same URL that GetMediaPlayedHistory uses.
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getPlayerUrl(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            mediaDetailsOutput = Util.getGSON().fromJson(response, MediaDetailsOutput.class);
        } catch (Exception e) {
            // On failure the setters act on whatever object the field holds, the initial instance
            // unless an earlier parse replaced it.
            mediaDetailsOutput.setCode(321);
            mediaDetailsOutput.setStatus("FAILED");
            mediaDetailsOutput.setMessage(e.getMessage());
        }
        listener.onGetMediaDetailsPostExecuted(mediaDetailsOutput, response);
    }

    public interface GetMediaDetailsListener {
        void onGetMediaDetailsPreExecuted();

        void onGetMediaDetailsPostExecuted(MediaDetailsOutput mediaDetailsOutput, String response);
    }

}
