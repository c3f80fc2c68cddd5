/*
 * Confirms a checkout in one AsyncTask run, sending the caller's form fields together with the sst
 * token, card id, billing type and device type. The listener is told on the main thread before the
 * request. doInBackground builds the body and posts it with the auth token. onPostExecute parses
 * the reply with Gson on the main thread and passes the parsed and raw forms to the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.ConfirmCheckInput;
import com.selmeto.tvapi.output.ConfirmCheckoutOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class ConfirmCheckout extends AsyncTask<Void, Void, String> {
    private static final String TAG = ConfirmCheckout.class.getSimpleName();
    private final String authToken;
    private final ConfirmCheckInput confirmCheckInput;
    /**
     * Holds the caller's map by reference and reads it only in doInBackground, so changes made to
     * it before the task runs are what gets sent.
     */
    private final LinkedHashMap<String, Object> checkoutFormData;
    private final ConfirmCheckoutListener listener;
    private ConfirmCheckoutOutput confirmCheckoutOutput = new ConfirmCheckoutOutput();

    public ConfirmCheckout(String authToken, ConfirmCheckInput confirmCheckInput, LinkedHashMap<String, Object> checkoutFormData,
                           ConfirmCheckoutListener listener) {
        this.authToken = authToken;
        this.checkoutFormData = checkoutFormData;
        this.confirmCheckInput = confirmCheckInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onConfirmCheckoutPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // Form entries with null values are dropped; the rest are copied in the map's own
        // iteration order.
        Set<Map.Entry<String, Object>> entrySet = checkoutFormData.entrySet();
        for (Map.Entry<String, Object> entry : entrySet) {
            if (entry.getValue() != null) {
                inputParams.put(entry.getKey(), entry.getValue());
            }
        }
        // These puts come after the form copy, so they replace any form entry with the same key
        // while that key keeps its first position. Example: form {sst_token=a, name=B, zip=null}
        // gives {sst_token=input token, name=B, card_uuid, billing_type, device_type}.
        inputParams.put("sst_token", confirmCheckInput.getSstToken());
        inputParams.put("card_uuid", confirmCheckInput.getCardUUID());
        inputParams.put("billing_type", confirmCheckInput.getBillingType());
        inputParams.put("device_type", confirmCheckInput.getDeviceType());
        String response;
        response = Util.networkRequester.postJSONBodyRequestSpecial(APIUrlConstants.getConfirmCheckoutUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            confirmCheckoutOutput = Util.getGSON().fromJson(response, ConfirmCheckoutOutput.class);
        } catch (Exception e) {
            confirmCheckoutOutput.setCode(321);
            confirmCheckoutOutput.setStatus("FAILED");
            confirmCheckoutOutput.setMessage(e.getMessage());
        }
        listener.onConfirmCheckoutPostExecuted(confirmCheckoutOutput, response);
    }

    public interface ConfirmCheckoutListener {
        void onConfirmCheckoutPreExecuted();

        void onConfirmCheckoutPostExecuted(ConfirmCheckoutOutput confirmCheckoutOutput, String response);
    }
}
