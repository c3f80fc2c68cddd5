/*
 * Loads one page of a profile's favourite content through a GraphQL request in one AsyncTask run.
 * The listener is told on the main thread before the work starts. doInBackground collects the
 * query variables from the input, turns them into a query string with Util.getQuery using the
 * query file name, and sends it with the auth token. onPostExecute parses the raw reply with Gson
 * on the main thread and passes the parsed and raw forms to the listener.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.FavouriteContentInput;
import com.selmeto.tvapi.output.FavouriteContentResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class FavouriteContentList extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final FavouriteContentInput favouriteContentInput;
    private final FavouriteContentListener listener;
    /**
     * Holds the context without keeping it alive, and is read only in doInBackground.
     */
    private final WeakReference<Context> weakContext;
    private FavouriteContentResponse favouriteContentResponse = new FavouriteContentResponse();
    /**
     * Default query file name; the second constructor replaces it only with a name that
     * Util.isValidAsset accepts.
     */
    private String queryFileName = "getFavorites";

    public FavouriteContentList(Context context, String authToken, FavouriteContentInput favouriteContentInput,
                                FavouriteContentListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.favouriteContentInput = favouriteContentInput;
        this.listener = listener;
    }

    public FavouriteContentList(Context context, String authToken, FavouriteContentInput favouriteContentInput,
                                String queryFileName, FavouriteContentListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.favouriteContentInput = favouriteContentInput;
        this.listener = listener;
        // A name that is not accepted is ignored without notice, leaving getFavorites in use.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onFavouriteContentPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", favouriteContentInput.getAppToken());
        inputParams.put("product_key", favouriteContentInput.getProductKey());
        inputParams.put("store_key", favouriteContentInput.getStoreKey());
        inputParams.put("end_user_uuid", favouriteContentInput.getEndUserUUID());
        inputParams.put("profile_uuid", favouriteContentInput.getProfileUuid());
        inputParams.put("per_page", favouriteContentInput.getLimit());
        inputParams.put("page", favouriteContentInput.getOffset());
        // The literal ":ip" string is sent as given.
        inputParams.put("ip_address", ":ip");
        inputParams.put("language_code", favouriteContentInput.getLanguageCode());
        inputParams.put("maturity_rating_uuid", favouriteContentInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", favouriteContentInput.getContentAssetType());
        // weakContext.get() returns null once the context has been collected, and Util.getQuery
        // then receives that null.
        String query = Util.getQuery(weakContext.get(), "favouriteContentList", inputParams, queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Any exception from Gson is caught here, leaving the initial object marked with code
            // 321, status FAILED and the exception message, so the listener below is reached
            // either way.
            favouriteContentResponse = Util.getGSON().fromJson(response, FavouriteContentResponse.class);
        } catch (Exception e) {
            favouriteContentResponse.setCode(321);
            favouriteContentResponse.setStatus("FAILED");
            favouriteContentResponse.setMessage(e.getMessage());
        }
        listener.onFavouriteContentPostExecuted(favouriteContentResponse, response);
    }

    public interface FavouriteContentListener {
        void onFavouriteContentPreExecuted();

        void onFavouriteContentPostExecuted(FavouriteContentResponse favouriteContentResponse, String response);
    }
}
