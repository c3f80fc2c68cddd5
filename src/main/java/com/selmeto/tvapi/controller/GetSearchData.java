/*
 * Runs a content search as an AsyncTask. onPreExecute signals the listener. doInBackground packs
 * SearchDataInput's query text, playlist flag, paging, user and filter fields into parameters and
 * builds the query with Util.getQuery under the name contentList from the chosen file. It sends
 * that query to the content URL. onPostExecute parses the reply into ContentListOutput on the UI
 * thread and hands the output and the raw text to the listener.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.SearchDataInput;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetSearchData extends AsyncTask<Void, Void, String> {
    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final SearchDataInput searchDataInput;
    private final GetSearchDataListener listener;
    /**
     * Default asset name; the five-argument constructor overrides it only when Util.isValidAsset
     * accepts the given name.
     */
    private String queryFileName = "getSearchData";
    private ContentListOutput contentListOutput = new ContentListOutput();

    public GetSearchData(Context context, String authToken, SearchDataInput searchDataInput, GetSearchDataListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.searchDataInput = searchDataInput;
        this.listener = listener;

    }

    public GetSearchData(Context context, String authToken, SearchDataInput searchDataInput, String queryFileName, GetSearchDataListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.searchDataInput = searchDataInput;
        this.listener = listener;
        // If the check fails the default is kept quietly, so a bad name never stops the search
        // from running.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetSearchDataPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", searchDataInput.getAppToken());
        inputParams.put("product_key", searchDataInput.getProductKey());
        inputParams.put("store_key", searchDataInput.getStoreKey());
        // The search text is sent under the key "q".
        inputParams.put("q", searchDataInput.getQuery());
        inputParams.put("is_playlist", searchDataInput.getIsPlaylist());
        // The limit is sent as per_page and the offset as page, the same keys the related-content
        // request uses.
        inputParams.put("per_page", searchDataInput.getLimit());
        inputParams.put("page", searchDataInput.getOffset());
        // Always the literal ":ip", whatever the input holds.
        inputParams.put("ip_address", ":ip");
        inputParams.put("end_user_uuid", searchDataInput.getEndUserUUID());
        inputParams.put("language_code", searchDataInput.getLanguageCode());
        inputParams.put("maturity_rating_uuid", searchDataInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", searchDataInput.getContentAssetType());
        // Because the context is held weakly, get() yields null once the Context is collected, and
        // that null goes to Util.getQuery unchanged.
        final String query = Util.getQuery(weakContext.get(), "contentList", inputParams, queryFileName);
        final String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(final String response) {
        super.onPostExecute(response);
        try {
            contentListOutput = Util.getGSON().fromJson(response, ContentListOutput.class);
        } catch (Exception e) {
            contentListOutput.setCode(321);
            contentListOutput.setStatus("FAILED");
            contentListOutput.setMessage(e.getMessage());
        }
        listener.onGetSearchDataPostExecuted(contentListOutput, response);
    }

    public interface GetSearchDataListener {
        void onGetSearchDataPreExecuted();

        void onGetSearchDataPostExecuted(ContentListOutput output, String response);
    }
}
