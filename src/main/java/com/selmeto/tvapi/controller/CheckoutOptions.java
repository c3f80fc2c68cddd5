/*
 * Requests the checkout options for a billing type and sst token in one AsyncTask run.
 * onPreExecute tells the listener on the main thread that the call is starting. doInBackground
 * posts a JSON body with the auth token and returns the raw response string. onPostExecute parses
 * that string with Gson on the main thread and gives both the parsed object and the raw text to
 * the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.CheckoutOptionsInput;
import com.selmeto.tvapi.output.CheckoutOptionsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class CheckoutOptions extends AsyncTask<Void, Void, String> {
    private static final String TAG = CheckoutOptions.class.getSimpleName();
    private final String authToken;
    private final CheckoutOptionsInput checkoutOptionsInput;
    /**
     * Starts as an empty instance so that the catch path has an object to mark as failed; a
     * successful parse replaces it.
     */
    private CheckoutOptionsOutput checkoutOptionsOutput = new CheckoutOptionsOutput();
    private final CheckoutOptionsListener listener;

    public CheckoutOptions(String authToken, CheckoutOptionsInput checkoutOptionsInput, CheckoutOptionsListener checkoutOptionsStripeListener) {
        this.authToken = authToken;
        this.checkoutOptionsInput = checkoutOptionsInput;
        this.listener = checkoutOptionsStripeListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onCheckoutOptionsPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("billing_type", checkoutOptionsInput.getBillingType());
        inputParams.put("sst_token", checkoutOptionsInput.getSSTToken());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getCheckoutOptionsUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // If fromJson throws, the assignment never happens, so the field still holds the
            // initial empty object, and the failure code, status and exception message are set on
            // it. The listener below is called in both cases.
            checkoutOptionsOutput = Util.getGSON().fromJson(response, CheckoutOptionsOutput.class);
        } catch (Exception e) {
            checkoutOptionsOutput.setCode(321);
            checkoutOptionsOutput.setStatus("FAILED");
            checkoutOptionsOutput.setMessage(e.getMessage());
        }
        listener.onCheckoutOptionsPostExecuted(checkoutOptionsOutput, response);
    }

    public interface CheckoutOptionsListener {
        void onCheckoutOptionsPreExecuted();

        void onCheckoutOptionsPostExecuted(CheckoutOptionsOutput checkoutOptionsOutput, String response);
    }
}
