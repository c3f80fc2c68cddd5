/*
 * Loads the media queue for a piece of content and a playlist as an AsyncTask. doInBackground
 * builds the parameters, renders the "getMediaQueue" query and sends it to the media-queue URL.
 * Any exception there is caught and turned into an empty response string, so onPostExecute always
 * runs. onPostExecute parses the reply into MediaQueueResponse on the UI thread and passes it to
 * the listener with the raw text. A parse error is recorded through setError with code 321 and
 * status FAILED.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.MediaQueueInput;
import com.selmeto.tvapi.output.MediaQueueResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetMediaQueue extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    /**
     * Default query asset, replaced only through the second constructor when Util.isValidAsset
     * accepts the name.
     */
    private String queryFileName = "getMediaQueue";
    private MediaQueueResponse mediaQueueResponse = new MediaQueueResponse();
    private final MediaQueueInput mediaQueueInput;
    private final MediaQueueListener listener;


    public GetMediaQueue(Context context, String authToken, MediaQueueInput mediaQueueInput, MediaQueueListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.listener = listener;
        this.mediaQueueInput = mediaQueueInput;
    }

    public GetMediaQueue(Context context, String authToken, MediaQueueInput mediaQueueInput, String queryFileName, MediaQueueListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.listener = listener;
        this.mediaQueueInput = mediaQueueInput;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Called on the UI thread before doInBackground, giving the listener a chance to react
        // first.
        listener.onGetMediaQueuePreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        String response;
        // Parameter building, query rendering and the request share one try, so a failure in any
        // of them yields the same fallback.
        try {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("app_token", mediaQueueInput.getAppToken());
            inputParams.put("product_key", mediaQueueInput.getProductKey());
            inputParams.put("store_key", mediaQueueInput.getStoreKey());
            inputParams.put("content_uuid", mediaQueueInput.getContentUUID());
            inputParams.put("playlist_uuid", mediaQueueInput.getPlaylistUUID());
            inputParams.put("profile_uuid", mediaQueueInput.getProfileUuid());
            inputParams.put("maturity_rating_uuid", mediaQueueInput.getMaturityRatingUuid());
            inputParams.put("user_uuid", mediaQueueInput.getUserUUID());
            String query = Util.getQuery(weakContext.get(), "getMediaQueue", inputParams,queryFileName);
            response = Util.networkRequester.graphQLRequest(APIUrlConstants.getMediaQueueUrl(), query, authToken);
        } catch (Exception exception) {
            exception.printStackTrace();
            // An empty string keeps the task going, so the listener is still called from
            // onPostExecute instead of the task ending in an exception.
            response = "";
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            mediaQueueResponse = Util.getGSON().fromJson(response, MediaQueueResponse.class);
        } catch (Exception e) {
            // setError marks the initial or previously parsed object with 321, FAILED and the
            // exception message.
            mediaQueueResponse.setError(321, "FAILED", e.getMessage());
        }
        // The raw response is passed on as well; after a background failure it is the empty string
        // set above.
        listener.onGetMediaQueuePostExecuted(mediaQueueResponse, response);
    }

    public interface MediaQueueListener {
        void onGetMediaQueuePreExecuted();

        void onGetMediaQueuePostExecuted(MediaQueueResponse mediaQueueResponse, String response);
    }

}
