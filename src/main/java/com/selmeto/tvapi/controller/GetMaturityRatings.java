/*
 * Fetches maturity ratings on a single background thread and hands the raw response and the parsed
 * MaturityRatingOutput to the listener on the main thread. The request parameters come from a
 * MaturityRatingInput that the class creates itself, since the constructor takes none. The query
 * is always rendered from the "maturityRating" asset using the held context.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.MaturityRatingInput;
import com.selmeto.tvapi.output.MaturityRatingOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class GetMaturityRatings {

    private final WeakReference<Context> weakContext;
    private String queryFileName = "maturityRating";
    private String accessToken;
    private MaturityRatingInput input = new MaturityRatingInput();
    private MaturityRatingOutput output = new MaturityRatingOutput();
    private MaturityRatingListener listener;
    /**
     * At most one worker thread, so repeated execute() calls run one at a time in submission
     * order.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());

    public GetMaturityRatings(Context context, String accessToken, MaturityRatingListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.accessToken = accessToken;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("app_token", input.getAppToken());
            inputParams.put("product_key", input.getProductKey());
            inputParams.put("store_key", input.getStoreKey());
            String query = Util.getQuery(weakContext.get(), "maturityRatings", inputParams, queryFileName);
            String response = Util.networkRequester.graphQLRequest(APIUrlConstants.maturityRatingsUrl(), query, accessToken);
            try {
                // Gson replaces the output field only when parsing succeeds.
                output = Util.getGSON().fromJson(response, MaturityRatingOutput.class);
            } catch (Exception e) {
                // After a throw, output still holds the object from construction or an earlier
                // run; setError marks that same object with 321, FAILED and the exception message.
                output.setError(321, "FAILED", e.getMessage());
            }
            // The posted lambda reads the output field when it runs on the main thread, not when
            // it is posted.
            handler.post(() -> {
                listener.onPostExecuted(response, output);
            });

        });
    }

    public interface MaturityRatingListener {
        void onPostExecuted(String response, MaturityRatingOutput mMaturityRatingOutput);
    }
}
