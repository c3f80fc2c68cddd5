package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Posts translation input as JSON on a background thread and reports the raw reply on the main
 * thread.
 */
public class GetTranslation {

    private final LinkedHashMap<String, Object> translationInput;
    private final String accessToken;
    private final TranslationListener listener;
    /**
     * At most one thread per instance, ended when idle, so repeated execute() calls on the same
     * object run one after another in call order.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    // To post result back to the main thread
    Handler handler = new Handler(Looper.getMainLooper());

    public GetTranslation(LinkedHashMap<String, Object> translationInput, String accessToken, TranslationListener listener) {
        this.translationInput = translationInput;
        this.accessToken = accessToken;
        this.listener = listener;

    }

    public void execute() {
        executor.execute(() -> {

            // The caller's map is read here on the executor thread, not at construction, so
            // changes made after execute() may reach the request. Insertion order is kept.
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            // Copy only the entries that have a non-null value
            Set<Map.Entry<String, Object>> entrySet = translationInput.entrySet();
            for (Map.Entry<String, Object> entry : entrySet) {
                if (entry.getValue() != null) {
                    inputParams.put(entry.getKey(), entry.getValue());
                }
            }

            String response = Util.networkRequester.postJSONBodyRequestSpecial(APIUrlConstants.getTranslationUrl(), inputParams, accessToken);

            handler.post(() -> listener.onPostTranslationExecuted(response));

        });
    }

    @FunctionalInterface
    public interface TranslationListener {

        void onPostTranslationExecuted(String response);

    }


}
