package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.FeaturedContentListInput;
import com.selmeto.tvapi.output.FeaturedContentListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * @class GetFeaturedContentList.
 * <p>
 * This is used to featured content list.
 */
public class GetFeaturedContentList extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final FeaturedContentListInput featuredContentListInput;
    /**
     * This default asset name is shared with GetFeaturedContentDetails.
     */
    private String queryFileName = "getFeatureContents";  //query file name which is stored in assets.
    private FeaturedContentListOutput featuredContentListOutput = new FeaturedContentListOutput();
    private final FeaturedContentListListener listener;

    /**
     * @param context                    Context class of application which is used to get the assets folder.
     * @param authToken                  Unique token provided to the developer.
     * @param featuredContentListInput:  The request body for featured content list which will be converted to query params internally.
     * @param listener:                  FeaturedContentListListener listener
     */
    public GetFeaturedContentList(Context context, String authToken, FeaturedContentListInput featuredContentListInput,
                                  FeaturedContentListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.featuredContentListInput = featuredContentListInput;
        this.listener = listener;
    }

    /**
     * @param context                    Context class of application which is used to get the assets folder.
     * @param authToken                  Unique token provided to the developer.
     * @param featuredContentListInput:  The request body for featured content list which will be converted to query params internally.
     * @param queryFileName:             String query file name which is stored in assets.
     * @param listener:                  FeaturedContentListListener listener
     */
    public GetFeaturedContentList(Context context, String authToken, FeaturedContentListInput featuredContentListInput,
                                  String queryFileName, FeaturedContentListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.featuredContentListInput = featuredContentListInput;
        this.listener = listener;
        // An invalid asset name is ignored, and "getFeatureContents" stays in use.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before the background request.
        listener.onFeaturedContentListPreExecuted();
    }

    @Override
    protected String doInBackground(Void... params) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", featuredContentListInput.getAppToken());
        inputParams.put("product_key", featuredContentListInput.getProductKey());
        inputParams.put("store_key", featuredContentListInput.getStoreKey());
        // Two paging pairs are sent: limit and offset as per_page and page, and contentLimit and
        // contentOffset as per_page_content and page_content.
        inputParams.put("per_page", featuredContentListInput.getLimit());
        inputParams.put("page", featuredContentListInput.getOffset());
        inputParams.put("per_page_content", featuredContentListInput.getContentLimit());
        inputParams.put("page_content", featuredContentListInput.getContentOffset());
        // The literal ":ip" is sent, not a value taken from the input.
        inputParams.put("ip_address", ":ip");
        inputParams.put("language_code", featuredContentListInput.getLanguageCode());
        inputParams.put("maturity_rating_uuid", featuredContentListInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", featuredContentListInput.getContentAssetType());
        inputParams.put("user_uuid", featuredContentListInput.getUserUUID());
        inputParams.put("end_user_uuid", featuredContentListInput.getEndUserUUID());
        inputParams.put("profile_uuid", featuredContentListInput.getProfileUuid());
        inputParams.put("user_type", featuredContentListInput.getUserType());

        final String response;
        String query;
        // This uses the same "featuredContentList" query key as GetFeaturedContentDetails. The two
        // differ in the per_page and page parameters sent here.
        query = Util.getQuery(weakContext.get(), "featuredContentList",
                inputParams, queryFileName);
        response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Parsing runs on the UI thread in onPostExecute.
            featuredContentListOutput = Util.getGSON().fromJson(response, FeaturedContentListOutput.class);
        } catch (Exception e) {
            // On failure the initial output carries code 321, status FAILED and the exception's
            // message.
            featuredContentListOutput.setCode(321);
            featuredContentListOutput.setStatus("FAILED");
            featuredContentListOutput.setMessage(e.getMessage());
        }
        // The listener is always called, with the raw response and the parsed or error-filled
        // output.
        listener.onFeaturedContentListPostExecuted(featuredContentListOutput, response);
    }

    public interface FeaturedContentListListener {
        void onFeaturedContentListPreExecuted();

        void onFeaturedContentListPostExecuted(FeaturedContentListOutput featuredContentListOutput, String response);
    }
}
