/*
 * Fetches translated messages for one language as an AsyncTask. onPreExecute tells the listener on
 * the UI thread that work is starting. doInBackground posts the language code with the auth token
 * and parses the reply. onPostExecute passes the parsed output and raw reply back on the UI
 * thread. As with any AsyncTask, an instance can be executed only once.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.TextTranslateInput;
import com.selmeto.tvapi.output.TextTranslationOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class TextTranslation extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final TextTranslateInput textTranslateInput;
    private final TextTranslationListener listener;
    private TextTranslationOutput textTranslationOutput = new TextTranslationOutput();

    public TextTranslation(String authToken, TextTranslateInput textTranslateInput, TextTranslationListener listener) {
        this.listener = listener;
        this.authToken = authToken;
        this.textTranslateInput = textTranslateInput;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onTextTranslationPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // Only the language code is sent; the request body carries no other field of the input.
        inputParams.put("language_code", textTranslateInput.getLanguage_code());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.GetTranslatedMessageUrl(), inputParams, authToken);
        try {
            textTranslationOutput = Util.getGSON().fromJson(response, TextTranslationOutput.class);
        } catch (Exception e) {
            textTranslationOutput.setCode(321);
            textTranslationOutput.setStatus("FAILED");
            textTranslationOutput.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        listener.onTextTranslationPostExecuted(textTranslationOutput, s);
    }

    public interface TextTranslationListener {
        void onTextTranslationPreExecuted();

        void onTextTranslationPostExecuted(TextTranslationOutput textTranslationOutput, String response);
    }
}
