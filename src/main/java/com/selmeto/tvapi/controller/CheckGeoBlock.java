/*
 * Posts the app token, product key, store key, language code and an IP address as authenticated
 * JSON to the geo-block URL. The reply is then parsed into CheckGeoBlockOutput on the UI thread
 * and passed with the raw response to the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.CheckGeoBlockInput;
import com.selmeto.tvapi.output.CheckGeoBlockOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class CheckGeoBlock extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final CheckGeoBlockInput checkGeoBlockInput;
    private final CheckGeoBlockListener listener;
    private CheckGeoBlockOutput checkGeoBlockOutput;

    public CheckGeoBlock(String authToken, CheckGeoBlockInput checkGeoBlockInput, CheckGeoBlockListener listener) {
        this.checkGeoBlockOutput = new CheckGeoBlockOutput();
        this.authToken = authToken;
        this.checkGeoBlockInput = checkGeoBlockInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onCheckGeoBlockPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", checkGeoBlockInput.getAppToken());
        inputParams.put("product_key", checkGeoBlockInput.getProductKey());
        inputParams.put("store_key", checkGeoBlockInput.getStoreKey());
        inputParams.put("language_code", checkGeoBlockInput.getLanguageCode());
        // Sent under the key ip, not ip_address as in the category query; the value is whatever
        // the input holds, null included.
        inputParams.put("ip", checkGeoBlockInput.getIpAddress());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getGeoBlockUrl(), inputParams, authToken);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // If parsing throws, the pre-built empty output is kept and marked code 321, FAILED,
            // with the exception message, so the listener gets a non-null object in that case; a
            // null or empty response instead yields null.
            checkGeoBlockOutput = Util.getGSON().fromJson(response, CheckGeoBlockOutput.class);
        } catch (Exception e) {
            checkGeoBlockOutput.setCode(321);
            checkGeoBlockOutput.setStatus("FAILED");
            checkGeoBlockOutput.setMessage(e.getMessage());
        }
        listener.onCheckGeoBlockPostExecuted(checkGeoBlockOutput, response);
    }

    public interface CheckGeoBlockListener {
        void onCheckGeoBlockPreExecuted();

        void onCheckGeoBlockPostExecuted(CheckGeoBlockOutput checkGeoBlockOutput, String response);
    }
}
