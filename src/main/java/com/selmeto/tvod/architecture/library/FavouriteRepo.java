/*
 * Loads the user's favourite content page by page through FavouriteContentList and posts every
 * stage as a Resources value on one MutableLiveData. fetchFavoriteContents sends the shared limit
 * and offset. Its pre-execute callback can show the cached first page from DatabaseManager. Its
 * post-execute callback caches page one, records the server total and passes the items to
 * parseFavouriteResponse. fetchMoreFavouriteContents moves to the next page while paging is
 * allowed, and reset must run before a fresh load so the first-load flag and the counters start
 * over.
 */
package com.selmeto.tvod.architecture.library;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.FavouriteContentList;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.FavouriteContent;
import com.selmeto.tvapi.input.FavouriteContentInput;
import com.selmeto.tvapi.output.FavouriteContentResponse;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class FavouriteRepo {
    private static final String TAG = "FavouriteRepo";

    /**
     * Page size sent as the request limit; reset puts contentLimit back to this value.
     */
    public static final Integer DEFAULT_CONTENT_LIMIT = 20;

    private final Context mContext;

    /**
     * Stores the raw JSON of the first page, and is read or written only when isCacheEnable is
     * set.
     */
    private DatabaseManager databaseManager;

    // MUTABLE LIVE DATA
    private final MutableLiveData<Resources<List<ContentDetailsItem>>>
            favouriteContents = new MutableLiveData<>(new Resources<>(Resources.Status.NONE));

    // FAVOURITE CONTENT LIST
    private FavouriteContentList favouriteContentList;

    // VARIABLES
    private int itemParsed, contentLimit, contentOffset, itemTotalCount;
    /**
     * firstAPICall marks the load right after reset. shouldGetMoreData turns false after an empty
     * page or a failed later page. itemParsed and itemTotalCount drive the stop check in
     * fetchMoreFavouriteContents.
     */
    private boolean shouldGetMoreData, firstAPICall, isCacheEnable;

    /**
     * Passed to FavouriteContentList with each request; the Builder defaults it to
     * "FavouriteContentList".
     */
    private final String queryFile;
    private final PreferenceManager preferenceManager;

    /**
     * Calls reset last so the paging counters hold their start values before the first fetch.
     */
    public FavouriteRepo(Builder builder) {
        this.mContext = builder.context;
        this.queryFile = builder.queryFile;
        this.isCacheEnable = builder.isCacheEnable;

        this.preferenceManager = PreferenceManager.getInstance(mContext);
        this.databaseManager = new DatabaseManager(mContext);

        reset();
    }

    /**
     * Returns the same instance on every call, so observers see every state of every load.
     */
    public MutableLiveData<Resources<List<ContentDetailsItem>>> getFavContentList() {
        return favouriteContents;
    }

    /**
     * Requests the page at contentOffset. Call reset first for a fresh list; otherwise
     * firstAPICall stays false and the result is labelled as a later page.
     */
    public void fetchFavoriteContents() {
        FavouriteContentInput favouriteContentInput = new FavouriteContentInput();
        favouriteContentInput.setLimit(contentLimit);
        favouriteContentInput.setOffset(contentOffset);

        // For one specific package name, the request is narrowed by content asset type "1".
        if (mContext.getPackageName().equals("com.chilling.tv"))
            favouriteContentInput.setContentAssetType("1");

        // Each call replaces the previous request object, so cancelApiCalls reaches only the
        // newest one.
        favouriteContentList = new FavouriteContentList(mContext, preferenceManager.getAccessToken(), favouriteContentInput, queryFile,
                new FavouriteContentList.FavouriteContentListener() {
                    @Override
                    public void onFavouriteContentPreExecuted() {
                        // Only the first load after reset shows cached items or LOADING; later
                        // pages emit nothing until their response arrives.
                        if (firstAPICall) {

                            if (isCacheEnable) {
                                // CHECK CACHE AND SET DATA
                                APIData data = databaseManager.getData("3", "favouriteContentList");
                                // A stored row is parsed with Gson and shown as CACHED, so the
                                // list fills before the network answers. No row, or an empty
                                // cached list, gives LOADING instead.
                                if (data != null && data.response != null) {
                                    Log.d(TAG, "Room Database: Data already present ->\n" + data.response);

                                    FavouriteContentResponse cacheResponse = CommonUtils.getGSON().fromJson(data.response, FavouriteContentResponse.class);
                                    List<FavouriteContent> favouriteContentList = cacheResponse.getData().getFavouriteContentList().getFavouriteContents();
                                    List<ContentDetailsItem> contentList = new ArrayList<>();
                                    for (FavouriteContent favouriteContent : favouriteContentList) {
                                        contentList.add(favouriteContent.getContentDetails());
                                    }
                                    if (contentList.size() > 0) {
                                        // Cached items are counted here, but a successful first
                                        // network response zeroes itemParsed before parsing.
                                        itemParsed += contentList.size();
                                        favouriteContents.setValue(new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, contentList));
                                    } else {
                                        favouriteContents.setValue(new Resources<>(Resources.Status.LOADING));
                                    }
                                } else {
                                    favouriteContents.setValue(new Resources<>(Resources.Status.LOADING));
                                }
                            } else {
                                favouriteContents.setValue(new Resources<>(Resources.Status.LOADING));
                            }
                        }
                    }

                    @Override
                    public void onFavouriteContentPostExecuted(FavouriteContentResponse favouriteContentResponse, String rawResponse) {
                        // Any code other than 200 fails the first load, or ends paging after a
                        // later page.
                        if (favouriteContentResponse.getCode() == 200) {
                            // Save response in database
                            if (contentOffset == 1 && isCacheEnable) {
                                APIData data = new APIData("3", "favouriteContentList");
                                data.response = rawResponse;
                                data.name = "favouriteContentList";
                                databaseManager.insertOrUpdate(data);
                            }
                            itemTotalCount = favouriteContentResponse.getData().getFavouriteContentList().getPageInfo().getTotalCount();
                            boolean isPagedData = !firstAPICall;
                            // Prevents double counting: 20 cached items plus a fresh page of 20
                            // would otherwise give 40 instead of 20.
                            if (!isPagedData) itemParsed = 0;
                            parseFavouriteResponse(favouriteContentResponse.getData().getFavouriteContentList().getFavouriteContents(), isPagedData);
                        } else {
                            // 1. If loading next pageView (pagination)
                            // 2. Show error layout of available
                            if (firstAPICall) {
                                favouriteContents.setValue(new Resources<>(Resources.Status.FAILED));
                            } else {
                                shouldGetMoreData = false;
                                favouriteContents.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
                            }
                        }
                        // Cleared after any response, so following fetches count as paging until
                        // reset.
                        firstAPICall = false;
                    }
                });
        favouriteContentList.execute();
    }

    /**
     * Unwraps each FavouriteContent to its ContentDetailsItem. A non-empty page adds to itemParsed
     * and is emitted as FIRST or PAGED; an empty page ends paging with NO_MORE_DATA.
     */
    private void parseFavouriteResponse(List<FavouriteContent> favouriteContentList, boolean pagedData) {
        List<ContentDetailsItem> contentList = new ArrayList<>();
        for (FavouriteContent favouriteContent : favouriteContentList) {
            contentList.add(favouriteContent.getContentDetails());
        }
        if (contentList.size() > 0) {
            itemParsed += contentList.size();
            favouriteContents.setValue(new Resources<>(Resources.Status.SUCCESS,
                    pagedData ? Resources.ResponseType.PAGED : Resources.ResponseType.FIRST,
                    contentList));
        } else {
            shouldGetMoreData = false;
            favouriteContents.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
        }
    }

    public void fetchMoreFavouriteContents() {
        // Paging stops when the parsed count equals the server total. For example, a total of 45
        // with limit 20 takes pages 1, 2 and 3 (20 + 20 + 5 = 45). Cached items added in the
        // pre-execute step count only until the first network page replaces them.
        if (itemParsed == itemTotalCount || !shouldGetMoreData) return;
        // The offset counts pages from 1 and moves by one per call, not by contentLimit.
        contentOffset++;
        fetchFavoriteContents();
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
        if (favouriteContentList != null) favouriteContentList.cancel(true);
    }

    /**
     * Caching is off and queryFile keeps its default unless the setters are called before build.
     */
    public static class Builder {
        private final Context context;
        private boolean isCacheEnable;
        private String queryFile = "FavouriteContentList";

        public Builder(Context context) {
            this.context = context;
        }

        public boolean isCacheEnable() {
            return isCacheEnable;
        }

        public void setCacheEnable(boolean cacheEnable) {
            isCacheEnable = cacheEnable;
        }

        public String getQueryFile() {
            return queryFile;
        }

        public void setQueryFile(String queryFile) {
            this.queryFile = queryFile;
        }

        public FavouriteRepo build() {
            return new FavouriteRepo(this);
        }
    }
}
