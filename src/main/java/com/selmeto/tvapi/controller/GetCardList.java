/*
 * Fetches a card list through a GraphQL query and reports the parsed CardListOutput to a listener.
 * The query is built from the app token, product key, store key and user UUID, using the "cards"
 * file or a validated custom asset. It is sent off the UI thread with the auth token, then parsed
 * with Gson in onPostExecute. The listener receives both the parsed and raw results.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.CardListInput;
import com.selmeto.tvapi.output.CardListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetCardList extends AsyncTask<Void, Void, String>{

    private final String authToken;
    /**
     * Default query asset. The five-argument constructor swaps it only for a name that
     * Util.isValidAsset accepts.
     */
    private String queryFileName = "cards";
    private final GetCardListListener listener;
    private final CardListInput cardListInput;
    /**
     * Exists before parsing so that a failed parse can still be reported through this object.
     */
    private CardListOutput cardListOutput = new CardListOutput();
    /**
     * Because the reference is weak, the context may already have been collected when
     * doInBackground reads it.
     */
    private final WeakReference<Context> weakContext;

    @SuppressWarnings("WeakerAccess")
    public GetCardList(Context context,String authToken, CardListInput cardListInput, GetCardListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.cardListInput = cardListInput;
        this.listener = listener;
    }

    /**
     * Advanced constructor. Use this when we might need a custom query file from the assets folder
     * @param context : Context of the activity calling this
     * @param authToken : Auth Token
     * @param cardListInput : Input Params
     * @param queryFileName : The name of custom query GraphQL file in the assets folder
     * @param listener : The listener which will perform post execution action
     */
    public GetCardList(Context context,String authToken, CardListInput cardListInput, String queryFileName, GetCardListListener listener){
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.cardListInput = cardListInput;
        this.listener = listener;
        // A rejected name keeps "cards" as the query file.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    public interface GetCardListListener {
        void onGetCardListPreExecuted();
        void onGetCardListPostExecuted(CardListOutput cardListOutput, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetCardListPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", cardListInput.getAppToken());
        inputParams.put("product_key", cardListInput.getProductKey());
        inputParams.put("store_key", cardListInput.getStoreKey());
        inputParams.put("user_uuid", cardListInput.getUserUUID());

        // The map reaches getQuery in insertion order, together with the default name "cards" and
        // the chosen file.
        String query = Util.getQuery(weakContext.get(), "cards", inputParams, queryFileName);
        return Util.networkRequester.graphQLRequest(APIUrlConstants.getCardListUrl(), query, authToken);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // A parse exception keeps the initial object and sets code 321, status FAILED and the
            // exception message on it.
            cardListOutput = Util.getGSON().fromJson(s, CardListOutput.class);
        }catch (Exception e) {
            cardListOutput.setCode(321);
            cardListOutput.setStatus("FAILED");
            cardListOutput.setMessage(e.getMessage());
        }

        listener.onGetCardListPostExecuted(cardListOutput, s);
    }
}
