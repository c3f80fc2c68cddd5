/*
 * Fetches cast details for the cast_uuid in the input through a GraphQL query sent to the cast
 * list URL, and hands the parsed CastDetailsOutput to a listener. By default it reads the
 * "castList" query file, the same default GetCastList uses, or else a validated custom asset.
 * Parsing happens in doInBackground, so onPostExecute only delivers the stored output and the raw
 * reply. The pre-execute callback runs before any of this.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.CastDetailsInput;
import com.selmeto.tvapi.output.CastDetailsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetCastDetails extends AsyncTask<Void, Void, String> {

    private final String authToken;
    /**
     * Same default asset as GetCastList. Only the five-argument constructor changes it, and only
     * when the name passes Util.isValidAsset.
     */
    private String queryFileName = "castList";
    private final GetCastDetailsListener listener;
    private final CastDetailsInput castDetailsInput;
    /**
     * Filled in doInBackground. The initial instance is what the catch marks as FAILED.
     */
    private CastDetailsOutput castDetailsOutput = new CastDetailsOutput();
    private final WeakReference<Context> weakContext;

    @SuppressWarnings("WeakerAccess")
    public GetCastDetails(Context context, String authToken, CastDetailsInput castDetailsInput, GetCastDetailsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.castDetailsInput = castDetailsInput;
        this.listener = listener;
    }

    /**
     * Advanced constructor. Use this when we might need a custom query file from the assets folder
     * @param context : Context of the activity calling this
     * @param authToken : Auth Token
     * @param castDetailsInput : Input Params
     * @param queryFileName : The name of custom query GraphQL file in the assets folder
     * @param listener : The listener which will perform post execution action
     */
    public GetCastDetails(Context context, String authToken, CastDetailsInput castDetailsInput, String queryFileName, GetCastDetailsListener listener){
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.castDetailsInput = castDetailsInput;
        this.listener = listener;
        // A rejected name leaves "castList" in place.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    public interface GetCastDetailsListener {
        void onGetCastDetailsPreExecuted();
        void onGetCastDetailsPostExecuted(CastDetailsOutput castDetailsOutput, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetCastDetailsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", castDetailsInput.getAppToken());
        inputParams.put("product_key", castDetailsInput.getProductKey());
        inputParams.put("store_key", castDetailsInput.getStoreKey());
        inputParams.put("cast_uuid", castDetailsInput.getCastUUID());
        inputParams.put("language_code", castDetailsInput.getLanguageCode());
        inputParams.put("content_asset_type", castDetailsInput.getContentAssetType());
        // Always the literal ":ip", not a value taken from the input.
        inputParams.put("ip_address", ":ip");
        String query = Util.getQuery(weakContext.get(), "castList", inputParams, queryFileName);
        // The request goes to getCastListUrl, whereas GetCastList uses getContentURL.
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getCastListUrl(), query, authToken);
        try
        {
            // Parsing runs on the background thread. On an exception, the existing object gets
            // code 321, status FAILED and the exception message.
            castDetailsOutput = Util.getGSON().fromJson(response, CastDetailsOutput.class);
        }catch (Exception e)
        {
            castDetailsOutput.setCode(321);
            castDetailsOutput.setStatus("FAILED");
            castDetailsOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // Only forwards the output prepared in doInBackground together with the raw reply.
        listener.onGetCastDetailsPostExecuted(castDetailsOutput, s);
    }
}
