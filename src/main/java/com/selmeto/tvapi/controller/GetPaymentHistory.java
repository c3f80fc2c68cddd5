/*
 * Loads a user's payment history as an AsyncTask. onPreExecute notifies the listener on the UI
 * thread. doInBackground builds the app, product, store, language, user and paging parameters,
 * renders the "paymentHistory" query and sends it to the payment-history URL. onPostExecute parses
 * the reply into PaymentHistoryOutput on the UI thread and hands it to the listener with the raw
 * response. A parse failure sets code 321 and status FAILED on the output rather than throwing.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.PaymentHistoryInput;
import com.selmeto.tvapi.output.PaymentHistoryOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetPaymentHistory extends AsyncTask<Void, Void, String> {

    private final WeakReference<Context> weakContext;
    private final String authToken;
    /**
     * Default query asset; the second constructor replaces it only with a name that passes
     * Util.isValidAsset.
     */
    private String queryFileName = "paymentHistory";
    private PaymentHistoryOutput paymentHistoryOutput = new PaymentHistoryOutput();
    private final PaymentHistoryInput paymentHistoryInput;
    private final GetPaymentHistoryListener listener;


    public GetPaymentHistory(Context context, String authToken, PaymentHistoryInput paymentHistoryInput, GetPaymentHistoryListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.paymentHistoryInput = paymentHistoryInput;
        this.listener = listener;
    }

    public GetPaymentHistory(Context context, String authToken, PaymentHistoryInput paymentHistoryInput, String queryFileName, GetPaymentHistoryListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.paymentHistoryInput = paymentHistoryInput;
        this.listener = listener;
        // A rejected name is ignored silently and the default "paymentHistory" stays.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Runs on the UI thread before the background request begins.
        listener.onGetPaymentHistoryPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", paymentHistoryInput.getAppToken());
        inputParams.put("product_key", paymentHistoryInput.getProductKey());
        inputParams.put("store_key", paymentHistoryInput.getStoreKey());
        inputParams.put("language_code", paymentHistoryInput.getLanguageCode());
        inputParams.put("user_uuid", paymentHistoryInput.getUserUUID());
        // The input's limit is sent under the key per_page and its offset under page.
        inputParams.put("per_page", paymentHistoryInput.getLimit());
        inputParams.put("page", paymentHistoryInput.getOffset());

        // The context comes from the weak reference at the moment the background work runs.
        String query = Util.getQuery(weakContext.get(), "paymentHistory", inputParams,queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getPaymentHistoryUrl(), query, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            paymentHistoryOutput = Util.getGSON().fromJson(response, PaymentHistoryOutput.class);
        } catch (Exception e) {
            // The setters act on the object the field already holds, the initial instance unless
            // an earlier parse replaced it.
            paymentHistoryOutput.setCode(321);
            paymentHistoryOutput.setStatus("FAILED");
            paymentHistoryOutput.setMessage(e.getMessage());
        }
        listener.onGetPaymentHistoryPostExecuted(paymentHistoryOutput, response);
    }

    public interface GetPaymentHistoryListener {
        void onGetPaymentHistoryPreExecuted();

        void onGetPaymentHistoryPostExecuted(PaymentHistoryOutput paymentHistoryOutput, String response);
    }

}
