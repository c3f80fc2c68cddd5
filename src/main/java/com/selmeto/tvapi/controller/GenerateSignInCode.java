/*
 * Requests a sign-in code by posting the input's device_id to the sign-in code URL. Unlike the
 * neighbouring tasks, it parses the reply in doInBackground, so onPostExecute only passes the
 * already-built output and the raw response to the listener. There is no pre-execute callback.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.GenerateSignInCodeInput;
import com.selmeto.tvapi.output.GenerateSignInCodeOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class GenerateSignInCode extends AsyncTask<Void, Void, String> {
    private String accessToken;
    /**
     * Written in doInBackground and read in onPostExecute. The initial instance is what the catch
     * fills when parsing fails.
     */
    private GenerateSignInCodeOutput output = new GenerateSignInCodeOutput();
    private GenerateSignInCodeListener listener;
    private GenerateSignInCodeInput input;

    public GenerateSignInCode(String accessToken, GenerateSignInCodeInput generateSignInCodeInput, GenerateSignInCodeListener listener) {
        this.accessToken = accessToken;
        this.input = generateSignInCodeInput;
        this.listener = listener;
    }

    public interface GenerateSignInCodeListener {
        void onPostExecute(GenerateSignInCodeOutput output, String rawOutput);
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("device_id", input.getDeviceId());

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.generateSignInCodeUrl(), inputParams, accessToken);

        // Parsing happens on the background thread here, before the raw response is returned.
        try {
            output = Util.getGSON().fromJson(response, GenerateSignInCodeOutput.class);
        } catch (Exception e) {
            output.setCode(321);
            output.setStatus("FAILED");
            output.setMessage(e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        listener.onPostExecute(output, response);
    }
}
