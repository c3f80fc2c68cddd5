/*
 * Fetches one page of content for a category through a GraphQL request, run on a background
 * executor rather than as an AsyncTask. execute() queues a job that builds the query variables
 * from the input, turns them into a query string with Util.getQuery and sends it with the auth
 * token. The job then parses the reply with Gson and posts the result to the listener on the main
 * thread through a main-looper Handler. Which getQuery overload runs depends on whether the
 * constructor was given a context. The query file name is contentList unless a constructor
 * replaces it.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.ContentListByCategoryInput;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ContentListByCategory {
    private static final String TAG = ContentListByCategory.class.getSimpleName();
    private final String authToken;
    private final ContentListByCategoryInput contentListByCategoryInput;
    private final ContentListByCategoryListener listener;
    /**
     * Null when the object is built with the constructor that takes no context, and execute()
     * checks for that. The reference does not keep the context alive, so get() may later return
     * null.
     */
    private WeakReference<Context> weakContext;
    private ContentListOutput contentListOutput = new ContentListOutput();
    /**
     * Query file name passed to Util.getQuery; it stays contentList unless a constructor sets
     * another one.
     */
    private String queryFileName = "contentList";
    /**
     * At most one thread per instance, ending once the queue is empty, so repeated execute() calls
     * run in order, one at a time, and all write to the same contentListOutput.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>());
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whichever thread
     * created this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ContentListByCategory(Context context, String authToken, ContentListByCategoryInput contentListByCategoryInput,
                                 ContentListByCategoryListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.contentListByCategoryInput = contentListByCategoryInput;
        this.listener = listener;
    }

    public ContentListByCategory(Context context, String authToken, ContentListByCategoryInput contentListByCategoryInput,
                                 String queryOutputPayload, ContentListByCategoryListener listener) {
        weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.contentListByCategoryInput = contentListByCategoryInput;
        this.listener = listener;
        // The given name is used only when Util.isValidAsset accepts it for this context;
        // otherwise the default stays.
        if (Util.isValidAsset(context, queryOutputPayload)) {
            queryFileName = queryOutputPayload;
        }
    }

    public ContentListByCategory(String authToken, ContentListByCategoryInput contentListByCategoryInput, String queryOutputFile,
                                 ContentListByCategoryListener listener) {
        this.authToken = authToken;
        this.contentListByCategoryInput = contentListByCategoryInput;
        this.listener = listener;
        // No asset check is made here; the name is used as given.
        queryFileName = queryOutputFile;
    }


    public void execute() {
        executor.execute(() -> {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("app_token", contentListByCategoryInput.getAppToken());
            inputParams.put("product_key", contentListByCategoryInput.getProductKey());
            inputParams.put("store_key", contentListByCategoryInput.getStoreKey());
            inputParams.put("content_category_uuid", contentListByCategoryInput.getContentCategoryUUID());
            inputParams.put("only_parent", contentListByCategoryInput.isOnlyParent());
            inputParams.put("per_page", contentListByCategoryInput.getLimit());
            inputParams.put("page", contentListByCategoryInput.getOffset());
            // The literal ":ip" string is sent as given.
            inputParams.put("ip_address", ":ip");
            inputParams.put("language_code", contentListByCategoryInput.getLanguageCode());
            String query;
            // weakContext is null only after the context-free constructor, and that case uses the
            // getQuery overload without a context.
            if (weakContext != null) {
                query = Util.getQuery(weakContext.get(), "contentList", inputParams, queryFileName);
            } else {
                query = Util.getQuery("contentList", inputParams, queryFileName);
            }
            String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
            try {
                contentListOutput = Util.getGSON().fromJson(response, ContentListOutput.class);
            } catch (Exception e) {
                contentListOutput.setCode(321);
                contentListOutput.setStatus("FAILED");
                contentListOutput.setMessage(e.getMessage());
            }
            // Copied to a final local so that the posted callback gets this run's result, even if
            // a later queued run reassigns the field before the main thread handles the post.
            final ContentListOutput output = contentListOutput;
            handler.post(() -> listener.onContentListByCategoryPostExecuted(output, response));
        });

    }

    public interface ContentListByCategoryListener {

        void onContentListByCategoryPostExecuted(ContentListOutput contentListOutput, String response);
    }
}
