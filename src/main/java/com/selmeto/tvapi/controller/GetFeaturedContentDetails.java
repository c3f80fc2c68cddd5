package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.FeaturedContentDetailsInput;
import com.selmeto.tvapi.output.FeaturedContentDetailsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

/**
 * @class GetFeaturedContentDetails.
 * <p>
 * This is used to get featured content details.
 */
public class GetFeaturedContentDetails extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final FeaturedContentDetailsInput featuredContentDetailsInput;
    /**
     * This default asset name is the same as in GetFeaturedContentList, and both build their query
     * under the "featuredContentList" key.
     */
    private String queryFileName = "getFeatureContents";  //query file name which is stored in assets.
    /**
     * The identifier defaults to empty and is set only by the six-argument constructor. It is
     * never sent in the request. It is only echoed back in the post-execute callback so the caller
     * can match each result to its section.
     */
    String identifier = "";
    private FeaturedContentDetailsOutput featuredContentDetailsOutput = new FeaturedContentDetailsOutput();
    private final FeaturedContentDetailsListener listener;

    /**
     * @param context                      Context class of application which is used to get the assets folder.
     * @param authToken                    Unique token provided to the developer.
     * @param featuredContentDetailsInput: The request body for featured content details which will be converted to query params internally.
     * @param listener:                    FeaturedContentDetailsListener listener
     */
    public GetFeaturedContentDetails(Context context, String authToken,
                                     FeaturedContentDetailsInput featuredContentDetailsInput, FeaturedContentDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.featuredContentDetailsInput = featuredContentDetailsInput;
        this.listener = listener;
    }

    /**
     * @param context                      Context class of application which is used to get the assets folder.
     * @param authToken                    Unique token provided to the developer.
     * @param featuredContentDetailsInput: The request body for featured content details which will be converted to query params internally.
     * @param queryFileName:               String query file name which is stored in assets.
     * @param listener:                    FeaturedContentDetailsListener listener
     */
    public GetFeaturedContentDetails(Context context, String authToken,
                                     FeaturedContentDetailsInput featuredContentDetailsInput, String queryFileName,
                                     FeaturedContentDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.featuredContentDetailsInput = featuredContentDetailsInput;
        this.listener = listener;
        // An invalid asset name is ignored, and "getFeatureContents" stays in use.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }



    /**
     * @param context                      Context class of application which is used to get the assets folder.
     * @param authToken                    Unique token provided to the developer.
     * @param identifier                   sectionUUID.
     * @param featuredContentDetailsInput: The request body for featured content details which will be converted to query params internally.
     * @param queryFileName:               String query file name which is stored in assets.
     * @param listener:                    FeaturedContentDetailsListener listener
     */
    public GetFeaturedContentDetails(Context context, String authToken, String identifier,
                                     FeaturedContentDetailsInput featuredContentDetailsInput, String queryFileName,
                                     FeaturedContentDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        // This value is kept only for the callback. The section actually requested comes from
        // getFeatureSectionUUID() in the input.
        this.identifier = identifier;
        this.featuredContentDetailsInput = featuredContentDetailsInput;
        this.listener = listener;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This runs on the UI thread before the background request.
        listener.onFeaturedContentDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... params) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", featuredContentDetailsInput.getAppToken());
        inputParams.put("product_key", featuredContentDetailsInput.getProductKey());
        inputParams.put("store_key", featuredContentDetailsInput.getStoreKey());
        // The requested section comes from the input, independent of the identifier field.
        inputParams.put("feature_section_uuid", featuredContentDetailsInput.getFeatureSectionUUID());
        // Only content paging is sent here: contentLimit as per_page_content and contentOffset as
        // page_content. There is no per_page or page pair.
        inputParams.put("per_page_content", featuredContentDetailsInput.getContentLimit());
        inputParams.put("page_content", featuredContentDetailsInput.getContentOffset());
        // The literal ":ip" is sent, not a value taken from the input.
        inputParams.put("ip_address", ":ip");
        inputParams.put("language_code", featuredContentDetailsInput.getLanguageCode());
        inputParams.put("maturity_rating_uuid", featuredContentDetailsInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", featuredContentDetailsInput.getContentAssetType());
        inputParams.put("user_uuid", featuredContentDetailsInput.getUserUUID());
        inputParams.put("end_user_uuid", featuredContentDetailsInput.getEndUserUUID());
        inputParams.put("profile_uuid", featuredContentDetailsInput.getProfileUuid());
        inputParams.put("user_type", featuredContentDetailsInput.getUserType());

        final String response;
        String query;
        // The query key is shared with GetFeaturedContentList, so both classes build from the same
        // query name.
        query = Util.getQuery(weakContext.get(), "featuredContentList",
                inputParams, queryFileName);
        response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // Parsing runs on the UI thread after the background request.
            featuredContentDetailsOutput = Util.getGSON().fromJson(response, FeaturedContentDetailsOutput.class);
        } catch (Exception e) {
            // On failure the initial output carries code 321, status FAILED and the exception's
            // message.
            featuredContentDetailsOutput.setCode(321);
            featuredContentDetailsOutput.setStatus("FAILED");
            featuredContentDetailsOutput.setMessage(e.getMessage());
        }
        // The identifier is passed back unchanged, and is empty unless the six-argument
        // constructor set it.
        listener.onFeaturedContentDetailsPostExecuted(identifier, featuredContentDetailsOutput, response);
    }

    public interface FeaturedContentDetailsListener {
        void onFeaturedContentDetailsPreExecuted();

        void onFeaturedContentDetailsPostExecuted(String identifier, FeaturedContentDetailsOutput featuredContentDetailsOutput, String response);


    }
}
