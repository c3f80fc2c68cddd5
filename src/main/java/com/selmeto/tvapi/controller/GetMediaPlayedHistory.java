/*
 * Loads the played-media history for a profile as an AsyncTask. onPreExecute notifies the listener
 * on the UI thread. doInBackground gathers filters for maturity age, language, country and media
 * type together with paging values, renders the "mediaPlayedHistory" query and posts it to the
 * player URL. onPostExecute parses the reply into MediaPlayedHistoryOutput on the UI thread and
 * passes it to the listener with the raw response. Parse errors set code 321 and status FAILED on
 * the output rather than propagating.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.MediaPlayedHistoryInput;
import com.selmeto.tvapi.output.MediaPlayedHistoryOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetMediaPlayedHistory extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    /**
     * Default query asset; the second constructor swaps it only for a name that passes
     * Util.isValidAsset.
     */
    private String queryFileName = "getMediaPlayedHistory";
    private MediaPlayedHistoryOutput mediaPlayedHistoryOutput = new MediaPlayedHistoryOutput();
    private final MediaPlayedHistoryInput mediaPlayedHistoryInput;
    private final GetMediaPlayedHistoryListListener listener;


    public GetMediaPlayedHistory(Context context, String authToken, MediaPlayedHistoryInput mediaPlayedHistoryInput, GetMediaPlayedHistoryListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.mediaPlayedHistoryInput = mediaPlayedHistoryInput;
        this.listener = listener;
    }

    public GetMediaPlayedHistory(Context context, String authToken, MediaPlayedHistoryInput mediaPlayedHistoryInput, String queryFileName, GetMediaPlayedHistoryListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.mediaPlayedHistoryInput = mediaPlayedHistoryInput;
        this.listener = listener;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before any network work begins.
        listener.onGetMediaPlayedHistoryPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Insertion order is kept, so the parameters reach getQuery in the order written below.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", mediaPlayedHistoryInput.getAppToken());
        inputParams.put("product_key", mediaPlayedHistoryInput.getProductKey());
        inputParams.put("store_key", mediaPlayedHistoryInput.getStoreKey());
        inputParams.put("profile_uuid", mediaPlayedHistoryInput.getProfileUuid());
        inputParams.put("maturity_rating_min_age", mediaPlayedHistoryInput.getMaturityRatingMinAge());
        inputParams.put("language_code", mediaPlayedHistoryInput.getLanguageCode());
        inputParams.put("country_code", mediaPlayedHistoryInput.getCountryCode());
        inputParams.put("user_uuid", mediaPlayedHistoryInput.getUserUUID());
        // The input's limit is sent under the key per_page and its offset under page.
        inputParams.put("per_page", mediaPlayedHistoryInput.getLimit());
        inputParams.put("page", mediaPlayedHistoryInput.getOffset());
        // The media type is passed through Util.parseInt before it goes into the map, so the
        // parsed value is sent rather than the input's raw value.
        inputParams.put("media_type", Util.parseInt(mediaPlayedHistoryInput.getMediaType()));

        String query = Util.getQuery(weakContext.get(), "mediaPlayedHistory", inputParams,queryFileName);
        // Uses the same player endpoint as GetMediaDetails; only the rendered query differs.
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getPlayerUrl(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // A successful parse replaces the preset output object.
            mediaPlayedHistoryOutput = Util.getGSON().fromJson(response, MediaPlayedHistoryOutput.class);
        } catch (Exception e) {
            // After a throw, the existing output object is marked with 321, FAILED and the
            // exception message, then still delivered below.
            mediaPlayedHistoryOutput.setCode(321);
            mediaPlayedHistoryOutput.setStatus("FAILED");
            mediaPlayedHistoryOutput.setMessage(e.getMessage());
        }
        listener.onGetMediaPlayedHistoryPostExecuted(mediaPlayedHistoryOutput, response);
    }

    public interface GetMediaPlayedHistoryListListener {
        void onGetMediaPlayedHistoryPreExecuted();

        void onGetMediaPlayedHistoryPostExecuted(MediaPlayedHistoryOutput MediaPlayedHistoryOutput, String response);
    }

}
