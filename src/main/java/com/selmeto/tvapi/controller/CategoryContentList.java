/*
 * Fetches the contents of a category through a GraphQL request. doInBackground builds a map of
 * variables from the input, Util.getQuery turns it and a query asset file into a query string, and
 * that string is sent with the auth token to the content URL. onPostExecute parses the reply into
 * CategoryContentListOutput on the UI thread and passes it with the raw response to the listener,
 * whose pre-execute hook ran first.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.CategoryContentListInput;
import com.selmeto.tvapi.output.CategoryContentListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class CategoryContentList extends AsyncTask<Void, Void, String> {

    private static final String TAG = "CategoryContentList";
    /**
     * Held weakly so the task does not keep the Context alive; if it has been collected, get()
     * returns null and that null is what Util.getQuery receives.
     */
    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final CategoryContentListInput contentListInput;
    private final CategoryContentListListener listener;
    /**
     * Default asset name; the second constructor overrides it only when Util.isValidAsset accepts
     * the given name.
     */
    private String queryFileName = "categoryContentList";
    private CategoryContentListOutput contentListOutput;

    public CategoryContentList(Context context, String authToken, CategoryContentListInput contentListInput, CategoryContentListListener listener) {
        weakContext = new WeakReference<>(context);
        this.contentListOutput = new CategoryContentListOutput();
        this.authToken = authToken;
        this.contentListInput = contentListInput;
        this.listener = listener;
    }

    public CategoryContentList(Context context, String authToken, CategoryContentListInput contentListInput, String queryFileName, CategoryContentListListener listener) {
        weakContext = new WeakReference<>(context);
        this.contentListOutput = new CategoryContentListOutput();
        this.authToken = authToken;
        this.contentListInput = contentListInput;
        this.listener = listener;
        // For example, a name that isValidAsset rejects leaves queryFileName as
        // "categoryContentList", so the call quietly uses the default query.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onCategoryContentListPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", contentListInput.getAppToken());
        inputParams.put("product_key", contentListInput.getProductKey());
        inputParams.put("store_key", contentListInput.getStoreKey());
        inputParams.put("category_uuid", contentListInput.getCategoryUUID());
        inputParams.put("is_playlist", contentListInput.getIsPlaylist());
        inputParams.put("only_parent", contentListInput.isOnlyParent());
        // Paging keys take values from differently named getters: per_page from getLimit and page
        // from getOffset, and the content pair likewise from getContentLimit and getContentOffset.
        inputParams.put("per_page", contentListInput.getLimit());
        inputParams.put("page", contentListInput.getOffset());
        inputParams.put("per_page_content", contentListInput.getContentLimit());
        inputParams.put("page_content", contentListInput.getContentOffset());
        inputParams.put("end_user_uuid", contentListInput.getEndUserUUID());
        // Sent as the fixed string ":ip", not read from the input.
        inputParams.put("ip_address", ":ip");
        inputParams.put("language_code", contentListInput.getLanguageCode());
        inputParams.put("maturity_rating_uuid", contentListInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", contentListInput.getContentAssetType());
        // The operation name is passed as the literal "categoryContentList" whichever query file
        // is chosen.
        String query = Util.getQuery(weakContext.get(), "categoryContentList", inputParams, queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            contentListOutput = Util.getGSON().fromJson(response, CategoryContentListOutput.class);
        } catch (Exception e) {
            contentListOutput.setCode(321);
            contentListOutput.setStatus("FAILED");
            contentListOutput.setMessage(e.getMessage());
        }
        listener.onCategoryContentListPostExecuted(contentListOutput, response);
    }

    public interface CategoryContentListListener {
        void onCategoryContentListPreExecuted();

        void onCategoryContentListPostExecuted(CategoryContentListOutput contentListOutput, String response);
    }
}
