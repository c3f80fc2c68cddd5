/*
 * Runs a paged text search against the content API and publishes the outcome of each page as a
 * Resources value on one shared LiveData. startSearch resets the paging state and requests the
 * first page, and getMoreItems moves the offset on and requests the next page until the parsed
 * count reaches the server total or paging has been stopped. The repo is its own request callback:
 * pre-execute emits LOADING for the first page only, and post-execute records the total count and
 * then either filters and publishes the items or reports a failure. Every request first cancels
 * any task that is still pending.
 */
package com.selmeto.tvod.architecture.search;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetSearchData;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.SearchDataInput;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class SearchRepo implements GetSearchData.GetSearchDataListener {

    private static final String TAG = "HomeContentRepo";

    Context mContext;
    /**
     * The offset starts at 1 and getMoreItems raises it by one per call, so it steps one page at a
     * time rather than by contentLimit items.
     */
    public static final Integer SEARCH_CONTENT_OFFSET = 1;
    int contentLimit = 15;
    int contentOffset = SEARCH_CONTENT_OFFSET;
    /**
     * Counts every item received, including items the asset-type filter drops, so that it can be
     * compared with the server's total count.
     */
    int itemParsed = 0;
    int totalCount = 0;
    boolean shouldGetMoreData = true;

    /**
     * Separates the first page, which may yield LOADING, FAILED or FIRST, from later pages, which
     * yield PAGED or NO_MORE_DATA.
     */
    boolean firstAPICall = true;
    String queryString;

    MutableLiveData<Resources<List<ContentDetailsItem>>> searchResponse;
    GetSearchData getSearchData;
    PreferenceManager preferenceManager;


    public SearchRepo(Context context) {
        this.searchResponse = new MutableLiveData<>();
        this.mContext = context;
        preferenceManager = PreferenceManager.getInstance(context);
    }

    /**
     * Resets the offset, counters and flags so that a new query does not continue the previous
     * query's paging; totalCount is replaced when the first successful response arrives.
     */
    public void startSearch(String queryString) {
        this.queryString = queryString;
        firstAPICall = true;
        contentOffset = SEARCH_CONTENT_OFFSET;
        itemParsed = 0;
        shouldGetMoreData = true;
        getSearchData();
    }

    private void getSearchData() {

        cancelApiCalls();
        // A null query yields FAILED without sending a request, but any pending request has
        // already been cancelled by then.
        if (queryString == null) {
            searchResponse.setValue(new Resources<>(Resources.Status.FAILED, "Query parameter can't be empty"));
            return;
        }
        SearchDataInput input = new SearchDataInput();
        input.setQuery(queryString.trim());
        input.setIsPlaylist(2);
        input.setLimit(contentLimit);
        input.setOffset(contentOffset);
        if (mContext.getPackageName().equals("com.chilling.tv")) {
            input.setContentAssetType("1");
        }

        getSearchData = new GetSearchData(mContext, preferenceManager.getAccessToken(), input, "getSearchData", this);
        getSearchData.execute();

    }

    @Override
    public void onGetSearchDataPreExecuted() {
        // Later pages emit no LOADING, so observers can keep showing the list they have already
        // loaded while more items arrive.
        if (firstAPICall) {
            searchResponse.setValue(new Resources<>(Resources.Status.LOADING));
        }
    }

    @Override
    public void onGetSearchDataPostExecuted(ContentListOutput contentListOutput, String errorMsg) {
        Log.d(TAG, "ContentListOutput =>\n" + errorMsg);
        // On a non-200 code the first page reports FAILED, while a failure on a later page ends
        // paging with NO_MORE_DATA.
        if (contentListOutput.getCode() == 200) {

            totalCount = contentListOutput.getData().getContentData().getPageInfo().getTotalCount();

            handleSearchResponse(contentListOutput);
        } else {
            if (firstAPICall) {
                searchResponse.setValue(new Resources<>(Resources.Status.FAILED));
            } else {
                shouldGetMoreData = false;
                searchResponse.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
            }
        }
        firstAPICall = false;
    }

    /**
     * Every item counts towards itemParsed, but only asset types below 3 are emitted. For example,
     * a 15-item page with 4 items of type 3 adds 15 to itemParsed and emits 11 items, a page whose
     * items are all filtered out emits NOT_ADDED, and an empty page stops paging.
     */
    private void handleSearchResponse(ContentListOutput contentListOutput) {
        if (contentListOutput.getData().getContentData().getContentList().size() > 0) {
            List<ContentDetailsItem> addedContentList = new ArrayList<>();
            for (ContentDetailsItem item : contentListOutput.getData().getContentData().getContentList()) {
                itemParsed++;
                if (item.getContentAssetType() < 3) {
                    addedContentList.add(item);
                }
            }
            if (!addedContentList.isEmpty()) {
                searchResponse.setValue(new Resources<>(Resources.Status.SUCCESS, (firstAPICall ? Resources.ResponseType.FIRST : Resources.ResponseType.PAGED), addedContentList));
            } else {
                searchResponse.setValue(new Resources<>(Resources.Status.NOT_ADDED));
            }
        } else {
            shouldGetMoreData = false;
            searchResponse.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
        }
    }

    public MutableLiveData<Resources<List<ContentDetailsItem>>> getSearchResponse() {
        return searchResponse;
    }

    /**
     * Example: with a total of 40 and a limit of 15, pages 1 and 2 bring itemParsed to 30, page 3
     * adds 10 to reach 40, and any call after that does nothing.
     */
    public void getMoreItems() {
        if (itemParsed != totalCount && shouldGetMoreData) {
            contentOffset++;
            getSearchData();
        }
    }

    public void cancelApiCalls() {
        if (getSearchData != null && !getSearchData.isCancelled()) {
            getSearchData.cancel(true);
        }
    }

}
