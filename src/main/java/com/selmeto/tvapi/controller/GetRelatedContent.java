/*
 * Fetches content related to a parent item, a page at a time, as an AsyncTask. The listener's pre
 * callback fires on the UI thread. doInBackground maps RelatedContentInput into query parameters,
 * builds the query with Util.getQuery under the name relatedContentList from the chosen file, and
 * sends it to the content URL. onPostExecute parses the reply into RelatedContentOutput, then
 * calls the listener with the output first and the raw text second.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.RelatedContentInput;
import com.selmeto.tvapi.output.RelatedContentOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetRelatedContent extends AsyncTask<Void, Void, String> {
    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final RelatedContentInput relatedContentInput;
    private final GetRelatedContentListener listener;
    /**
     * Default query asset; the five-argument constructor replaces it only with a name that
     * Util.isValidAsset accepts.
     */
    private String queryFileName = "relatedContent";
    private RelatedContentOutput relatedContentOutput = new RelatedContentOutput();

    public GetRelatedContent(Context context, String authToken, RelatedContentInput relatedContentInput, GetRelatedContentListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.relatedContentInput = relatedContentInput;
        this.listener = listener;
    }

    public GetRelatedContent(Context context, String authToken, RelatedContentInput relatedContentInput, String queryFileName, GetRelatedContentListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.relatedContentInput = relatedContentInput;
        this.listener = listener;
        // A rejected name is dropped without error, leaving the default in place.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetRelatedContentPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        final LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", relatedContentInput.getAppToken());
        inputParams.put("product_key", relatedContentInput.getProductKey());
        inputParams.put("parent_uuid", relatedContentInput.getParentUUID());
        // ip_address is always the fixed literal ":ip", not a value taken from the input.
        inputParams.put("ip_address", ":ip");
        // The input's offset is sent under the key page and its limit under per_page.
        inputParams.put("page", relatedContentInput.getOffset());
        inputParams.put("per_page", relatedContentInput.getLimit());
        inputParams.put("end_user_uuid", relatedContentInput.getEndUserUUID());
        inputParams.put("language_code", relatedContentInput.getLanguageCode());
        inputParams.put("maturity_rating_uuid", relatedContentInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", relatedContentInput.getContentAssetType());
        // weakContext.get() yields null once the Context has been collected, and that null reaches
        // Util.getQuery unchanged.
        final String query = Util.getQuery(weakContext.get(), "relatedContentList", inputParams, queryFileName);
        final String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(final String response) {
        super.onPostExecute(response);
        // Parsing runs here on the UI thread, after doInBackground has returned the raw text.
        try {
            relatedContentOutput = Util.getGSON().fromJson(response, RelatedContentOutput.class);
        } catch (Exception e) {
            relatedContentOutput.setCode(321);
            relatedContentOutput.setStatus("FAILED");
            relatedContentOutput.setMessage(e.getMessage());
        }
        listener.onGetRelatedContentPostExecuted(relatedContentOutput, response);
    }

    public interface GetRelatedContentListener {
        void onGetRelatedContentPreExecuted();

        void onGetRelatedContentPostExecuted(RelatedContentOutput output, String response);
    }
}
