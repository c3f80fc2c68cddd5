/*
 * Pages through the children of one parent content (given by contentUUID) and publishes each page
 * on a single LiveData. fetchChildList builds a request from the current limit and offset, starts
 * a GetChildList task and returns the LiveData. The listener posts LOADING only for the first
 * request, then SUCCESS or NO_MORE_DATA tagged FIRST or PAGED. fetchMoreChild moves the offset
 * forward and fetches again only when the shared counters and flags allow it. cancelAll stops the
 * latest task and clears the loading flag.
 */
package com.selmeto.tvod.architecture.content.episode;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetChildList;
import com.selmeto.tvapi.data.ChildList;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ChildListInput;
import com.selmeto.tvapi.output.ChildListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;

import java.util.List;

public class EpisodesRepo {
    private static final String TAG = "SeasonsRepo";


    private final Context context;
    GetChildList getChildList;
    private final String contentUUID;
    private final PreferenceManager preferenceManager;

    /**
     * contentLimit is the item count asked for per request. contentOffset starts at 1 and grows by
     * one per further page. The listener treats offset 1 as the first request, which decides
     * LOADING, FIRST and FAILED.
     */
    private int contentLimit = 4, contentOffset = 1;

    /**
     * itemsParsed adds up the items of each non-empty successful page, and totalItemCount is
     * overwritten from page info on each success. For example, a total of 10 in pages of 4, 4 and
     * 2 reaches 10, so fetchMoreChild then stops.
     */
    private int itemsParsed = 0, totalItemCount = 0;
    /**
     * isLoading is true while a request is in flight. shouldGetMoreData turns false after an empty
     * page. Paging is refused until firstDataSetRetrieved is set.
     */
    private boolean firstDataSetRetrieved = false, shouldGetMoreData = true, isLoading = false;

    private MutableLiveData<Resources<List<ContentDetailsItem>>> mutableContentList = new MutableLiveData<>();

    public EpisodesRepo(Context context, String contentUUID) {
        this.context = context;
        this.contentUUID = contentUUID;
        preferenceManager = PreferenceManager.getInstance(context);
    }

    private MutableLiveData<Resources<ChildList>> mutableChildList = new MutableLiveData<>();

    public MutableLiveData<Resources<List<ContentDetailsItem>>> fetchChildList() {

        ChildListInput childListInput = new ChildListInput();
        childListInput.setParentUUID(contentUUID);
        childListInput.setLimit(contentLimit);
        childListInput.setOffset(contentOffset);


        getChildList = new GetChildList(context, preferenceManager.getAccessToken(), childListInput, "GetSeasons", new GetChildList.GetChildListListener() {
            @Override
            public void onGetChildListPreExecuted() {
                // Later pages post nothing before their result, so observers keep the items
                // already shown.
                if (contentOffset == 1) {
                    mutableContentList.setValue(new Resources<>(Resources.Status.LOADING));
                }
            }

            @Override
            public void onGetChildListPostExecuted(ChildListOutput childListOutput, String childJson) {
                // A cancelled task returns without changing any state or posting a value.
                if (getChildList.isCancelled()) {
                    return;
                }
                isLoading = false;
                Log.d(TAG, "-- ChildListOutput --\n" + CommonUtils.getDataForLogging(childListOutput));

                if (childListOutput.getCode() == 200) {
                    totalItemCount = childListOutput.getData().getChildData().getPageInfo().getTotalCount();
                    List<ContentDetailsItem> contentDetailsItems = childListOutput.getData().getChildData().getChildList().getChildContentList();
                    int itemCount = contentDetailsItems.size();
                    Resources.ResponseType responseType;
                    if (contentOffset == 1) {
                        responseType = Resources.ResponseType.FIRST;
                    } else {
                        responseType = Resources.ResponseType.PAGED;
                    }
                    firstDataSetRetrieved = true;
                    // An empty successful page stops paging even if itemsParsed has not reached
                    // totalItemCount.
                    if (itemCount > 0) {
                        mutableContentList.setValue(new Resources<>(Resources.Status.SUCCESS,
                                responseType,
                                childListOutput.getData().getChildData().getChildList().getChildContentList()));
                        itemsParsed += itemCount;
                    } else {
                        shouldGetMoreData = false;
                        mutableContentList.setValue(new Resources<>(Resources.Status.NO_MORE_DATA,
                                responseType,
                                childListOutput.getData().getChildData().getChildList().getChildContentList()));
                    }
                } else {
                    // A failed first request posts FAILED with the server message. A failed later
                    // page posts nothing and steps contentOffset back, so the next fetchMoreChild
                    // asks for the same page again.
                    if (contentOffset == 1) {
                        mutableContentList.setValue(new Resources<>(Resources.Status.FAILED, childListOutput.getMessage()));
                    } else {
                        contentOffset--;
                    }
                }
            }
        });
        // isLoading is set before execute, so fetchMoreChild calls made while this request runs
        // are ignored.
        isLoading = true;
        getChildList.execute();
        // Every call returns the same LiveData instance, so later pages reach the observers that
        // are already attached.
        return mutableContentList;
    }

    public void fetchMoreChild() {
        Log.d(TAG, "firstDataSetRetrieved: " + firstDataSetRetrieved
                + "; Item Parsed: " + itemsParsed
                + "; Total Item Count: " + totalItemCount);
        // All four conditions must hold. A first page must have arrived, not every item may be
        // counted yet, no empty page may have been seen, and no request may be running.
        if (firstDataSetRetrieved && itemsParsed != totalItemCount && shouldGetMoreData && !isLoading) {
            contentOffset++;
            fetchChildList();
        }
    }

    public void cancelAll() {
        if (getChildList != null) {
            getChildList.cancel(true);
        }
        isLoading = false;
    }
}
