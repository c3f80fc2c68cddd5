/*
 * Sends a forgot-password request as a JSON body to the forgot-password URL and reports the parsed
 * result to a listener. As an AsyncTask, it notifies the listener before starting and builds the
 * body from the input object off the UI thread. It then parses the reply with Gson and hands both
 * the ForgotPasswordOutput and the raw text to the listener.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.ForgotPasswordInput;
import com.selmeto.tvapi.output.ForgotPasswordOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ForgotPassword extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final ForgotPasswordInput input;
    private final ForgotPasswordListener listener;
    /**
     * Pre-built so the catch block in onPostExecute has an object to mark as FAILED. It is
     * replaced when parsing succeeds.
     */
    private ForgotPasswordOutput forgotPasswordOutput = new ForgotPasswordOutput();

    public ForgotPassword(String authToken, ForgotPasswordInput forgotPasswordInput, ForgotPasswordListener listener){
        this.authToken = authToken;
        input = forgotPasswordInput;
        this.listener = listener;
    }
    public interface ForgotPasswordListener{
        void onForgotPasswordPreExecuted();
        void onForgotPasswordPostExecuted(ForgotPasswordOutput forgotPasswordOutput, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onForgotPasswordPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        // The insertion order of this map is the order in which the fields are passed to
        // postJSONBodyRequest.
        LinkedHashMap<String, Object> forgotPasswordInput = new LinkedHashMap<>();
        forgotPasswordInput.put("email", input.getEmail());
        forgotPasswordInput.put("product_key", input.getProductKey());
        forgotPasswordInput.put("send_email", input.getSendEmail());
        forgotPasswordInput.put("app_token", input.getAppToken());
        forgotPasswordInput.put("account_type", input.getAccountType());
        forgotPasswordInput.put("generate_pwd", input.getGeneratePwd());
        forgotPasswordInput.put("password_reset_type", input.getPasswordResetType());
        return Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getForgotPasswordUrl(), forgotPasswordInput, authToken);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A parse exception keeps the pre-built output and stores code 321, status FAILED and the
        // exception message on it.
        try {
            forgotPasswordOutput = Util.getGSON().fromJson(s, ForgotPasswordOutput.class);
        }catch (Exception e){
            forgotPasswordOutput.setCode(321);
            forgotPasswordOutput.setStatus("FAILED");
            forgotPasswordOutput.setMessage(e.getMessage());
        }

        // The raw reply is passed unchanged, whatever the outcome of parsing.
        listener.onForgotPasswordPostExecuted(forgotPasswordOutput, s);
    }
}
