/*
 * Loads the user's watch history page by page through GetMediaPlayedHistory and posts every stage
 * as a Resources value on one MutableLiveData. fetchHistoryContents sends the current limit and
 * offset. Its pre-execute callback can show the cached first page. Its post-execute callback
 * caches page one, records the server total and hands the items to parseHistoryResponse.
 * fetchMoreHistoryContents advances until the total is reached or paging has stopped, and reset
 * must precede a fresh load so the first-load flag and the counters start over.
 */
package com.selmeto.tvod.architecture.library;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetMediaPlayedHistory;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.MediaPlayedHistoryInput;
import com.selmeto.tvapi.output.MediaPlayedHistoryOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class WatchHistoryRepo {
    private static final String TAG = "WatchHistoryRepo";

    /**
     * Items requested per page; reset restores contentLimit to this value.
     */
    public static final Integer DEFAULT_CONTENT_LIMIT = 20;

    private final Context context;

    /**
     * Holds the cached raw JSON of the first history page, used only when isCacheEnable is true.
     */
    private DatabaseManager databaseManager;

    // MUTABLE LIVE DATA
    private final MutableLiveData<Resources<List<ContentDetailsItem>>>
            historyContents = new MutableLiveData<>(new Resources<>(Resources.Status.NONE));

    // WATCH HISTORY LIST
    private GetMediaPlayedHistory mediaPlayedHistory;

    // VARIABLES
    private int itemParsed, contentLimit, contentOffset, itemTotalCount;
    /**
     * firstAPICall marks the load right after reset. shouldGetMoreData turns false after an empty
     * page or a failed later page.
     */
    private boolean shouldGetMoreData, firstAPICall, isCacheEnable;

    private final PreferenceManager preferenceManager;

    /**
     * Calls reset so paging starts at page one before any fetch.
     */
    public WatchHistoryRepo(WatchHistoryRepo.Builder builder) {
        this.context = builder.context;
        this.isCacheEnable = builder.isCacheEnable;

        this.preferenceManager = PreferenceManager.getInstance(context);
        this.databaseManager = new DatabaseManager(context);

        reset();
    }

    public MutableLiveData<Resources<List<ContentDetailsItem>>> getHistoryContentList() {
        return historyContents;
    }

    /**
     * Requests the page at contentOffset. Call reset first for a fresh list; otherwise the
     * response is treated as a later page.
     */
    public void fetchHistoryContents() {
        MediaPlayedHistoryInput mediaPlayedHistoryInput = new MediaPlayedHistoryInput();
        mediaPlayedHistoryInput.setLimit(contentLimit);
        mediaPlayedHistoryInput.setOffset(contentOffset);

        // One specific package name adds media type "1" to the request; other builds leave it
        // unset.
        if (context.getPackageName().equals("com.chilling.tv"))
            mediaPlayedHistoryInput.setMediaType("1");

        // Each call replaces mediaPlayedHistory, so cancelApiCalls reaches only the newest
        // request.
        mediaPlayedHistory = new GetMediaPlayedHistory(context, preferenceManager.getAccessToken(), mediaPlayedHistoryInput,
                new GetMediaPlayedHistory.GetMediaPlayedHistoryListListener() {
                    @Override
                    public void onGetMediaPlayedHistoryPreExecuted() {
                        // Only the first load after reset shows cached items or LOADING; later
                        // pages emit nothing here.
                        if (firstAPICall) {

                            if (isCacheEnable) {
                                // CHECK CACHE AND SET DATA
                                APIData data = databaseManager.getData("3", "mediaPlayedHistory");
                                // A stored row is parsed with Gson and shown as CACHED. No row, no
                                // response text, or an empty cached list gives LOADING.
                                if (data != null && data.response != null) {
                                    Log.d(TAG, "Room Database: Data already present ->\n" + data.response);

                                    MediaPlayedHistoryOutput cacheResponse = CommonUtils.getGSON().fromJson(data.response, MediaPlayedHistoryOutput.class);
                                    List<ContentDetailsItem> contentItemList = cacheResponse.getData().getMediaPlayerHistory().getContentDetailsItems();
                                    List<ContentDetailsItem> contentList = new ArrayList<>();
                                    for (ContentDetailsItem contentDetailsItem : contentItemList) {
                                        contentList.add(contentDetailsItem);
                                    }
                                    if (contentList.size() > 0) {
                                        // The first network page later overwrites this count
                                        // rather than adding to it.
                                        itemParsed += contentList.size();
                                        historyContents.setValue(new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, contentList));
                                    } else {
                                        historyContents.setValue(new Resources<>(Resources.Status.LOADING));
                                    }
                                } else {
                                    historyContents.setValue(new Resources<>(Resources.Status.LOADING));
                                }
                            } else {
                                historyContents.setValue(new Resources<>(Resources.Status.LOADING));
                            }
                        }
                    }

                    @Override
                    public void onGetMediaPlayedHistoryPostExecuted(MediaPlayedHistoryOutput mediaPlayedHistoryOutput, String rawResponse) {
                        if (mediaPlayedHistoryOutput.getCode() == 200) {
                            // Save response in cache, if data is success AND caching is enabled
                            if (contentOffset == 1 && isCacheEnable) {
                                APIData data = new APIData("3", "mediaPlayedHistory");
                                data.response = rawResponse;
                                data.name = "mediaPlayedHistory";
                                databaseManager.insertOrUpdate(data);
                            }
                            // parseHistoryResponse treats a total of zero as failure, and paging
                            // stops once itemParsed equals this total.
                            itemTotalCount = mediaPlayedHistoryOutput.getData().getMediaPlayerHistory().getPageInfo().getTotalCount();
                            boolean isPagedData = !firstAPICall;
                            parseHistoryResponse(mediaPlayedHistoryOutput.getData().getMediaPlayerHistory().getContentDetailsItems(), isPagedData);
                        } else {
                            // 1. If loading next pageView (pagination)
                            // 2. Show error layout of available
                            if (firstAPICall) {
                                historyContents.setValue(new Resources<>(Resources.Status.FAILED));
                            } else {
                                shouldGetMoreData = false;
                                historyContents.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
                            }
                        }
                        // Cleared after any response, so following fetches count as paging until
                        // reset.
                        firstAPICall = false;
                    }
                });
        mediaPlayedHistory.execute();
    }

    /**
     * A total of 0 emits FAILED even on code 200. A non-empty page emits SUCCESS as FIRST or
     * PAGED. An empty page with a non-zero total ends paging with NO_MORE_DATA.
     */
    private void parseHistoryResponse(List<ContentDetailsItem> contentItemList, boolean pagedData) {
        if (itemTotalCount == 0) {
            historyContents.setValue(new Resources<List<ContentDetailsItem>>(Resources.Status.FAILED));
        } else if (contentItemList.size() > 0) {
            // The first page sets the count and discards any cached count; later pages add to it.
            // For example, 20 cached items, then a first page of 20 gives 20, and a second page of
            // 10 gives 30.
            itemParsed = pagedData ? itemParsed + contentItemList.size() : contentItemList.size();
            historyContents.setValue(new Resources<>(Resources.Status.SUCCESS,
                    pagedData ? Resources.ResponseType.PAGED : Resources.ResponseType.FIRST,
                    contentItemList));
        } else {
            shouldGetMoreData = false;
            historyContents.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
        }
    }

    public void fetchMoreHistoryContents() {
        Log.d(TAG, "getMoreHistoryItems: historyItemParsed - " + itemParsed + "; historyItemTotalCount - " + itemTotalCount);
        // Stops when the parsed count equals the server total. For example, a total of 30 with
        // limit 20 takes pages 1 and 2 (20 + 10 = 30). Cached items count toward itemParsed only
        // until the first network page replaces them.
        if (itemParsed == itemTotalCount || !shouldGetMoreData) return;
        // The offset counts pages from 1, moving by one per call rather than by contentLimit.
        contentOffset++;
        fetchHistoryContents();
    }

    /**
     * Does not clear the LiveData; the last value stays until the next fetch emits.
     */
    public void reset() {
        contentLimit = DEFAULT_CONTENT_LIMIT;
        contentOffset = 1;
        itemParsed = 0;
        itemTotalCount = 0;
        shouldGetMoreData = true;
        firstAPICall = true;
    }

    public void cancelApiCalls() {
        // Does nothing if no fetch has started yet.
        if (mediaPlayedHistory != null) mediaPlayedHistory.cancel(true);
    }

    /**
     * Caching stays off unless setCacheEnable(true) is called before build.
     */
    public static class Builder {
        private final Context context;
        private boolean isCacheEnable;

        public Builder(Context context) {
            this.context = context;
        }

        public boolean isCacheEnable() {
            return isCacheEnable;
        }

        public void setCacheEnable(boolean cacheEnable) {
            isCacheEnable = cacheEnable;
        }

        /**
         * Every build makes a separate repository with its own LiveData and counters.
         */
        public WatchHistoryRepo build() {
            return new WatchHistoryRepo(this);
        }
    }
}
