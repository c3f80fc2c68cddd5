/*
 * Fetches cancellation reasons through a GraphQL query built from the app token, product key and
 * store key, and returns the parsed CancellationReasonsOutput to a listener. Util.getQuery
 * supplies the query text, using the default file "cancellationReasons" or a custom asset chosen
 * in the five-argument constructor. The listener hears once before the request starts and again
 * after onPostExecute has parsed the reply, receiving the raw text as well.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.CancellationReasonInput;
import com.selmeto.tvapi.output.CancellationReasonsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetCancellationReasons extends AsyncTask<Void, Void, String>{

    private final String authToken;
    /**
     * Default query file. It is replaced only when the custom name given to the five-argument
     * constructor passes Util.isValidAsset.
     */
    private String queryFileName = "cancellationReasons";
    private final GetCancellationReasonsListener listener;
    private final CancellationReasonInput cancellationReasonInput;
    /**
     * Pre-built so the catch in onPostExecute has an object to mark as FAILED.
     */
    private CancellationReasonsOutput cancellationReasonsOutput = new CancellationReasonsOutput();
    /**
     * Held weakly so the task does not keep the caller's context alive. It is read only when
     * building the query.
     */
    private final WeakReference<Context> weakContext;

    @SuppressWarnings("WeakerAccess")
    public GetCancellationReasons(Context context, String authToken, CancellationReasonInput cancellationReasonInput, GetCancellationReasonsListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.cancellationReasonInput = cancellationReasonInput;
        this.listener = listener;
    }

    /**
     * Advanced constructor. Use this when we might need a custom query file from the assets folder
     * @param context : Context of the activity calling this
     * @param authToken : Auth Token
     * @param cancellationReasonInput : Input Params
     * @param queryFileName : The name of custom query GraphQL file in the assets folder
     * @param listener : The listener which will perform post execution action
     */
    public GetCancellationReasons(Context context, String authToken, CancellationReasonInput cancellationReasonInput, String queryFileName, GetCancellationReasonsListener listener){
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.cancellationReasonInput = cancellationReasonInput;
        this.listener = listener;
        // An invalid name leaves the default in place rather than raising an error.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    public interface GetCancellationReasonsListener {
        void onGetCancellationReasonsPreExecuted();
        void onGetCancellationReasonsPostExecuted(CancellationReasonsOutput cancellationReasonsOutput, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onGetCancellationReasonsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        // This is an ordered map, so the three parameters are passed to getQuery in the order they
        // are added.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", cancellationReasonInput.getAppToken());
        inputParams.put("product_key", cancellationReasonInput.getProductKey());
        inputParams.put("store_key", cancellationReasonInput.getStoreKey());

        String query = Util.getQuery(weakContext.get(), "cancellationReasons", inputParams, queryFileName);
        // The returned reply text becomes the argument of onPostExecute on the UI thread.
        return Util.networkRequester.graphQLRequest(APIUrlConstants.getCancellationReasonsUrl(), query, authToken);

    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        try {
            // On a parse exception, the existing object is given code 321, status FAILED and the
            // exception message instead.
            cancellationReasonsOutput = Util.getGSON().fromJson(s, CancellationReasonsOutput.class);
        }catch (Exception e) {
            cancellationReasonsOutput.setCode(321);
            cancellationReasonsOutput.setStatus("FAILED");
            cancellationReasonsOutput.setMessage(e.getMessage());
        }

        listener.onGetCancellationReasonsPostExecuted(cancellationReasonsOutput, s);
    }
}
