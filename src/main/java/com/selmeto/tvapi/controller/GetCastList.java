/*
 * Requests a paged cast list through a GraphQL query to the content URL and delivers the parsed
 * CastListOutput to a listener. Input fields for tokens, language, country, paging, order,
 * maturity rating and asset type go into an ordered parameter map. Util.getQuery fills the
 * "castList" query or a validated custom asset, and the request runs off the UI thread.
 * onPostExecute parses the reply with Gson and passes both the parsed and raw forms to the
 * listener, which was also notified before the request.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.CastListInput;
import com.selmeto.tvapi.output.CastListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetCastList extends AsyncTask<Void, Void, String> {
    private final String authToken;
    /**
     * Default asset name. The five-argument constructor replaces it only if Util.isValidAsset
     * accepts the given name.
     */
    private String queryFileName = "castList";
    private final GetCastListListener listener;
    private final CastListInput castListInput;
    /**
     * Pre-built so that a failed parse in onPostExecute can still report through it.
     */
    private CastListOutput castListOutput = new CastListOutput();
    /**
     * Held weakly so a long request does not keep the caller's context alive.
     */
    private final WeakReference<Context> weakContext;

    @SuppressWarnings("WeakerAccess")
    public GetCastList(Context context, String authToken, CastListInput castListInput, GetCastListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.castListInput = castListInput;
        this.listener = listener;
    }

    /**
     * Advanced constructor. Use this when we might need a custom query file from the assets folder
     * @param context : Context of the activity calling this
     * @param authToken : Auth Token
     * @param castListInput : Input Params
     * @param queryFileName : The name of custom query GraphQL file in the assets folder
     * @param listener : The listener which will perform post execution action
     */
    public GetCastList(Context context, String authToken, CastListInput castListInput, String queryFileName, GetCastListListener listener){
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.castListInput = castListInput;
        this.listener = listener;
        // An invalid name keeps "castList" as the query file.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    public interface GetCastListListener {
        void onGetCastListPreExecuted();
        void onGetCastListPostExecuted(CastListOutput castListOutput, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetCastListPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // LinkedHashMap keeps the put order when the map is handed to getQuery.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", castListInput.getAppToken());
        inputParams.put("product_key", castListInput.getProductKey());
        inputParams.put("store_key", castListInput.getStoreKey());
        inputParams.put("language_code", castListInput.getLanguageCode());
        inputParams.put("country_code", castListInput.getCountryCode());
        // The input's limit maps to per_page and its offset maps to page.
        inputParams.put("per_page", castListInput.getLimit());
        inputParams.put("page", castListInput.getOffset());
        inputParams.put("order", castListInput.getOrder());
        inputParams.put("maturity_rating_uuid", castListInput.getMaturityRatingUuid());
        inputParams.put("content_asset_type", castListInput.getContentAssetType());
        // The fixed literal ":ip" rather than a value from the input.
        inputParams.put("ip_address", ":ip");

        String query = Util.getQuery(weakContext.get(), "castList", inputParams, queryFileName);
        // Goes to getContentURL, the same URL FilteredContentList uses.
        return Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try
        {
            // A parse exception keeps the initial object and sets code 321, status FAILED and the
            // exception message on it.
            castListOutput = Util.getGSON().fromJson(s, CastListOutput.class);
        }catch(Exception e) {
            castListOutput.setCode(321);
            castListOutput.setStatus("FAILED");
            castListOutput.setMessage(e.getMessage());
        }

        listener.onGetCastListPostExecuted(castListOutput, s);
    }
}
