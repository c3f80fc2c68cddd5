/*
 * Requests a filtered, paged list of content through a GraphQL query and hands the parsed result
 * to a listener. The caller builds the task with a context, auth token, input object and listener,
 * then runs it as an AsyncTask. onPreExecute notifies the listener on the UI thread.
 * doInBackground turns the input into named parameters, loads the query text and posts it to the
 * content URL. onPostExecute parses the JSON reply into a ContentListOutput and gives the listener
 * both the parsed object and the raw reply text.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.FilteredContentListInput;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class FilteredContentList extends AsyncTask<Void, Void, String> {

    private final String authToken;
    /**
     * Default query file name. The five-argument constructor may replace it, but only with a name
     * that Util.isValidAsset accepts.
     */
    private String queryFileName = "contentList";
    private final FilteredContentListListener listener;
    private final FilteredContentListInput filteredContentListInput;
    /**
     * Created up front so the failure paths in onPostExecute have an object to fill with code,
     * status and message. A successful parse replaces it.
     */
    private ContentListOutput contentListOutput = new ContentListOutput();
    /**
     * The context is held weakly so a task that is still running does not keep the caller's
     * context from being collected. weakContext.get() is read only once, in doInBackground.
     */
    private final WeakReference<Context> weakContext;

    @SuppressWarnings("WeakerAccess")
    public FilteredContentList(Context context,String authToken, FilteredContentListInput filteredContentListInput, FilteredContentListListener listener) {
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.filteredContentListInput = filteredContentListInput;
        this.listener = listener;
    }

    /**
     * Advanced constructor. Use this when we might need a custom query file from the assets folder
     * @param context : Context of the activity calling this
     * @param authToken : Auth Token
     * @param filteredContentListInput : Input Params
     * @param queryFileName : The name of custom query GraphQL file in the assets folder
     * @param listener : The listener which will perform post execution action
     */
    public FilteredContentList(Context context, String authToken, FilteredContentListInput filteredContentListInput, String queryFileName, FilteredContentListListener listener){
        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.filteredContentListInput = filteredContentListInput;
        this.listener = listener;
        // When the check rejects the given name, queryFileName keeps "contentList", so a bad name
        // falls back to the default instead of raising an error.
        if (Util.isValidAsset(context, queryFileName))
            this.queryFileName = queryFileName;
    }

    /**
     * Both callbacks run on the UI thread: the first before the request starts, the second after
     * the reply has been parsed, with the raw reply text alongside.
     */
    public interface FilteredContentListListener{
        void onFilteredContentListPreExecuted();
        void onFilteredContentListPostExecuted(ContentListOutput contentListOutput, String rawOutput);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onFilteredContentListPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {

        // LinkedHashMap keeps insertion order, so the parameters reach Util.getQuery in the order
        // they are put below.
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", filteredContentListInput.getAppToken());
        inputParams.put("product_key", filteredContentListInput.getProductKey());
        inputParams.put("store_key", filteredContentListInput.getStoreKey());
        inputParams.put("country_code", filteredContentListInput.getCountryCode());
        inputParams.put("content_category_uuid", filteredContentListInput.getContentCategoryUUID());
        // The input's limit is sent as per_page and its offset as page.
        inputParams.put("per_page", filteredContentListInput.getLimit());
        inputParams.put("page", filteredContentListInput.getOffset());
        inputParams.put("user_uuid", filteredContentListInput.getUserUUID());
        inputParams.put("is_episode", filteredContentListInput.getIsEpisode());
        inputParams.put("group_by_release", filteredContentListInput.getGroupByRelease());
        inputParams.put("group_by_starttime", filteredContentListInput.getGroupByStartTime());
        inputParams.put("group_by", filteredContentListInput.getGroupBy());
        inputParams.put("order", filteredContentListInput.getOrder());
        inputParams.put("sort", filteredContentListInput.getSort());
        inputParams.put("before_days", filteredContentListInput.getBeforeDays());
        inputParams.put("live_field", filteredContentListInput.getLiveField());
        inputParams.put("live_range", filteredContentListInput.getLiveRange());
        inputParams.put("range_field", filteredContentListInput.getRangeField());
        inputParams.put("today_field", filteredContentListInput.getTodayField());
        inputParams.put("cast", filteredContentListInput.getCast());
        inputParams.put("like_count", filteredContentListInput.getLikeCount());
        inputParams.put("played_count", filteredContentListInput.getPlayedCount());
        // Always the fixed text ":ip", not a value taken from the input.
        inputParams.put("ip_address", ":ip");
        inputParams.put("language_code", filteredContentListInput.getLanguageCode());
        // The name "contentList" is passed along with queryFileName, which may be the custom file
        // chosen in the constructor.
        String query = Util.getQuery(weakContext.get(), "contentList", inputParams, queryFileName);
        // Runs off the UI thread, and the returned string becomes the argument of onPostExecute.
        return Util.networkRequester.graphQLRequest(APIUrlConstants.getContentURL(), query, authToken);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        // A null result becomes a FAILED output with code 321, and s is set to an empty string so
        // the raw text handed to the listener is never null.
        if (s == null){
            s = "";
            contentListOutput.setCode(321);
            contentListOutput.setStatus("FAILED");
            contentListOutput.setMessage("Something went wrong!!. Please try again later...");
        }else {
            try {
                // Any exception from parsing, such as malformed JSON, keeps the pre-built output
                // and records the exception message on it.
                contentListOutput = Util.getGSON().fromJson(s, ContentListOutput.class);
            } catch (Exception e) {
                contentListOutput.setCode(321);
                contentListOutput.setStatus("FAILED");
                contentListOutput.setMessage(e.getMessage());
            }
        }
        // Reached on both the success and the failure paths, so the listener hears back once per
        // run.
        listener.onFilteredContentListPostExecuted(contentListOutput, s);
    }
}
