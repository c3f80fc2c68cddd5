package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.CategoryListInput;
import com.selmeto.tvapi.output.CategoryListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/*
 * @class GetCategories.
 * <p>
 * This is used to get categories List.
 */

public class GetCategories {
    /**
     * The class pairs one background executor with a main-thread handler. The request and parsing
     * run off the UI thread, and only the listener callback runs on it.
     */
    private static final String TAG = "GetCategories";
    private final String authToken;
    private final CategoryListInput categoryListInput;

    /**
     * This is the default query asset name. Only the constructors may replace it.
     */
    private String queryFileName = "categoryList";  //query file name which is stored in assets.
    private CategoryListOutput categoryListOutput = new CategoryListOutput();
    private WeakReference<Context> weakContext;       //to avoid memory leaks for context.
    /**
     * This flag only decides whether the result is posted to the listener. It does not stop a
     * request that has already started.
     */
    private volatile boolean isCancelled  = false;
    private final GetCategoriesListener listener;

    /**
     * This executor runs at most one thread, which ends once the queue is empty, so repeated
     * execute() calls on one instance run one after another in submission order.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<Runnable>());
    /**
     * The handler is bound to the main looper so the listener is always invoked on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * @param context           Context class of application which is used to get the assets folder.
     * @param authToken         Unique token provided to the developer.
     * @param categoryListInput The request body for get categories which will be converted to query params internally.
     * @param listener          GetCategoriesListener listener
     */
    public GetCategories(Context context, String authToken, CategoryListInput categoryListInput, GetCategoriesListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.categoryListInput = categoryListInput;
        this.listener = listener;
    }

    /**
     * @param context           Context class of application which is used to get the assets folder.
     * @param authToken         Unique token provided to the developer.
     * @param categoryListInput The request body for get categories which will be converted to query params internally.
     * @param queryOutputPayload String query file name which is stored in assets.
     * @param listener          GetCategoriesListener listener
     */
    public GetCategories(Context context, String authToken, CategoryListInput categoryListInput, String queryOutputPayload, GetCategoriesListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.categoryListInput = categoryListInput;
        this.listener = listener;
        // An invalid asset name is ignored, and the default "categoryList" file stays in use.
        if (Util.isValidAsset(context, queryOutputPayload)) {
            this.queryFileName = queryOutputPayload;
        }
    }

    /**
     * @param authToken         Unique token provided to the developer.
     * @param categoryListInput The request body for get categories which will be converted to query params internally.
     * @param queryOutputPayload output payload for graphql query
     * @param listener          GetCategoriesListener listener
     */
    public GetCategories(String authToken, CategoryListInput categoryListInput, String queryOutputPayload, GetCategoriesListener listener) {
        // This constructor takes no context, so weakContext stays null and execute() uses the
        // context-free getQuery overload.
        this.authToken = authToken;
        this.categoryListInput = categoryListInput;
        this.listener = listener;
        // The name is taken as given, without the asset check the other constructor applies.
        this.queryFileName = queryOutputPayload;
    }

    public void execute() {
        executor.execute(() -> {
            // LinkedHashMap keeps insertion order, so the parameters reach getQuery in the order
            // they are put here.
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("app_token", categoryListInput.getAppToken());
            inputParams.put("product_key", categoryListInput.getProductKey());
            inputParams.put("store_key", categoryListInput.getStoreKey());
            // The input's limit is sent as per_page and its offset as page.
            inputParams.put("per_page", categoryListInput.getLimit());
            inputParams.put("page", categoryListInput.getOffset());
            inputParams.put("language_code", categoryListInput.getLanguageCode());

            final String response;
            String query;
            // This is null only when the context-free constructor was used.
            if (weakContext != null) {
                query = Util.getQuery(weakContext.get(), "categoryList", inputParams, queryFileName);
            } else {
                query = Util.getQuery("categoryList", inputParams, queryFileName);
            }
            response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
            try {
                // Parsing happens on the background thread before posting, so the listener
                // receives an already-built output.
                categoryListOutput = Util.getGSON().fromJson(response, CategoryListOutput.class);
            } catch (Exception err) {
                // On a parse failure, the initial output instance carries code 321 with a fixed
                // message rather than the exception's message.
                categoryListOutput.setError(321, "FAILED", "Something went wrong!!. Please try again later...");
            }
            // If cancel() is called before this check, the request and parsing have still run, but
            // the result is dropped.
            if (!isCancelled) {
                handler.post(() -> {
                    // The raw response string is passed alongside the parsed output.
                    listener.onGetCategoriesPostExecuted(categoryListOutput, response);
                });
            }
        });
    }
    /**
     * This only suppresses the pending callback. It does not interrupt the executor or the network
     * call.
     */
    public void cancel(){
        isCancelled = true;
    }
    public boolean isCancelled(){
        return isCancelled;
    }
    public interface GetCategoriesListener {
        void onGetCategoriesPostExecuted(CategoryListOutput categoryListOutput, String response);
    }
}
