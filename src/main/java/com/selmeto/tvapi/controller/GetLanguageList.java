/*
 * Fetches the language list on a background thread and reports the parsed result on the main
 * thread. A constructor fixes the token, input, listener and query source. execute() then builds
 * the parameters from the input's app token, product key and store key, renders the query through
 * Util, sends it with the auth token, parses the reply into LanguageListOutput and posts the
 * parsed object and the raw response to the listener. A parse failure becomes an output with code
 * 321 and status FAILED rather than a thrown exception.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.LanguageListInput;
import com.selmeto.tvapi.output.LanguageListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetLanguageList {
    private final String authToken;
    private final LanguageListener listener;
    private final LanguageListInput languageListInput;
    private final WeakReference<Context> weakContext;
    /**
     * Default query name, kept unless the second constructor's asset check passes or the third
     * constructor overwrites it.
     */
    private String queryFileName = "getLanguageList";
    private LanguageListOutput languageListOutput = new LanguageListOutput();
    /**
     * Core size 0, maximum 1 and an unbounded queue allow at most one worker thread, so repeated
     * execute() calls on one instance run one at a time in submission order; with zero keep-alive
     * the idle thread ends once the queue drains.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    /**
     * Bound to the main looper so the listener callback runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());


    public GetLanguageList(Context context, String authToken, LanguageListInput languageListInput, LanguageListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.languageListInput = languageListInput;
    }

    public GetLanguageList(Context context, String authToken, LanguageListInput languageListInput, String queryFileName, LanguageListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.listener = listener;
        this.authToken = authToken;
        this.languageListInput = languageListInput;
        // Only a name that Util.isValidAsset accepts for this context replaces the default;
        // otherwise "getLanguageList" stays.
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }
    }

    /**
     * No context is kept here, and the third argument goes into queryFileName without any asset
     * check; execute() sees the null weakContext and takes the context-free getQuery path.
     */
    public GetLanguageList(String authToken, LanguageListInput languageListInput, String queryOutputPayload, LanguageListener listener) {
        this.weakContext = null;
        this.listener = listener;
        this.authToken = authToken;
        this.languageListInput = languageListInput;
        this.queryFileName = queryOutputPayload;
    }

    public void execute() {
        executor.execute(() -> {
            // LinkedHashMap keeps insertion order, so the parameters reach getQuery in the order
            // they are put below.
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("app_token", languageListInput.getApp_token());
            inputParams.put("product_key", languageListInput.getProduct_key());
            inputParams.put("store_key", languageListInput.getStore_key());
            String query;
            if (weakContext != null) {
                query = Util.getQuery(weakContext.get(), "language_list", inputParams, queryFileName);
            } else {
                query = Util.getQuery("language_list", inputParams, queryFileName);
            }
            String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getLanguageListUrl(), query, authToken);
            try {
                languageListOutput = Util.getGSON().fromJson(response, LanguageListOutput.class);
            } catch (Exception e) {
                languageListOutput = new LanguageListOutput();
                languageListOutput.setCode(321);
                languageListOutput.setStatus("FAILED");
                languageListOutput.setMessage(e.getMessage());
            }
            // Copied into a final local because the lambda needs an effectively final value, and a
            // later run may reassign the field before this post executes.
            final LanguageListOutput output = languageListOutput;
            handler.post(() -> listener.onGetLanguageListPostExecuted(output, response));
        });

    }

    public interface LanguageListener {
        default void onGetLanguageListPreExecuted() {
        }

        void onGetLanguageListPostExecuted(LanguageListOutput languageListOutput, String response);
    }

}
