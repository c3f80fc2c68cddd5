/*
 * Sends an in-app purchase activation as an authenticated JSON POST and hands the parsed
 * ActivateUserOutput to a listener. The listener's onPreExecute runs on the UI thread before the
 * background request, doInBackground builds the body and returns the raw response, and
 * onPostExecute parses it on the UI thread and calls the listener with both the parsed object and
 * the raw string. A parse exception yields the pre-built output marked with code 321, status
 * FAILED and the exception message.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.ActivateUserInput;
import com.selmeto.tvapi.output.ActivateUserOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ActivateUserForInApp extends AsyncTask<Void, Void, String> {

    private static final String TAG = "ActivateUserForInApp";
    private final ActivateUserInput activateUserInput;
    private final String accessToken;
    private final ActivateUserForIAPListener listener;
    /**
     * Starts as an empty instance so the catch block has an object to mark; a successful parse
     * replaces it.
     */
    private ActivateUserOutput activateUserOutput;

    public ActivateUserForInApp(ActivateUserInput activateUserInput, String accessToken, ActivateUserForIAPListener listener) {
        this.activateUserOutput = new ActivateUserOutput();
        this.activateUserInput = activateUserInput;
        this.accessToken = accessToken;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Keys keep their insertion order; values are put exactly as the input returns them, null
        // included.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("plan_id", activateUserInput.getPlanId());
        inputParams.put("pricing_id", activateUserInput.getPricingId());
        inputParams.put("monetization_type", activateUserInput.getMonetizationType());
        inputParams.put("external_plan_id", activateUserInput.getExternalPlanId());
        inputParams.put("device_type", activateUserInput.getDeviceType());
        inputParams.put("content_uuid", activateUserInput.getContentUuid());
        inputParams.put("amazon_iap_sku", activateUserInput.getAmazonIapSku());
        inputParams.put("amazon_user_id", activateUserInput.getAmazonUserId());
        inputParams.put("amazon_receipt_id", activateUserInput.getAmazonReceiptId());
        inputParams.put("package_name", activateUserInput.getPackageName());
        inputParams.put("product_id", activateUserInput.getProductId());
        inputParams.put("purchase_token", activateUserInput.getPurchaseToken());
        inputParams.put("gateway_code",activateUserInput.getGatewayCode());

        String response = Util.networkRequester.postJSONBodyRequestSpecial(APIUrlConstants.getActivateUserInAppUrl(), inputParams, accessToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // Gson returns null without throwing for a null or empty response, so in that case the
            // listener receives null instead of a FAILED object.
            activateUserOutput = Util.getGSON().fromJson(response, ActivateUserOutput.class);
        } catch (Exception e) {
            activateUserOutput.setCode(321);
            activateUserOutput.setStatus("FAILED");
            activateUserOutput.setMessage(e.getMessage());
        }
        listener.onPostExecute(activateUserOutput, response);
    }

    public interface ActivateUserForIAPListener {
        void onPreExecute();

        void onPostExecute(ActivateUserOutput activateUserOutput, String response);
    }
}
