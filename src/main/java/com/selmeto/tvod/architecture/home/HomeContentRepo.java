/*
 * Loads the home page's featured sections, first from a local database cache and then from the
 * network, and pages through further sections on request. init posts LOADING, reads cached JSON
 * stored under id "0" and key "featuredContentList", and publishes it as CACHED. It then always
 * calls the API. The first successful network response is saved to the database when it differs
 * from the cached text and is published as FIRST. Responses from getMoreSections are published as
 * PAGED. The counters and flags below decide when paging is allowed, and every result goes to the
 * single featuredSections LiveData.
 */
package com.selmeto.tvod.architecture.home;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetFeaturedContentList;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvapi.input.FeaturedContentListInput;
import com.selmeto.tvapi.output.FeaturedContentListOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

import java.util.List;

public class HomeContentRepo implements GetFeaturedContentList.FeaturedContentListListener {

    private static final String TAG = "HomeContentRepo";

    GetFeaturedContentList getFeaturedContentList;
    Context mContext;
    PreferenceManager preferenceManager;
    DatabaseManager databaseManager;

    /**
     * The section limit and offset page through the sections. The content limit and offset apply
     * to the items inside each section and never change. Offsets start at 1, and the section
     * offset moves by one per page.
     */
    int featuredSecLimit = 4,
            featuredSecOffset = 1,
            featuredContentLimit = 10,
            featuredContentOffset = 1;

    int sectionsParsed = 0, totalSections = 0;
    /**
     * firstAPICall stays true until the first successful network response. It decides whether the
     * response is cached and whether it is published as FIRST or PAGED, and it blocks
     * getMoreSections until then.
     */
    boolean firstAPICall = true;
    /**
     * cachedResponse stays an empty string when nothing is cached. It is compared with the raw
     * network text so that identical data is not written again.
     */
    String cachedResponse = "";
    boolean shouldGetMoreData = true, hasCachedData = false;

    MutableLiveData<Resources<List<FeaturedSectionItem>>> featuredSections = new MutableLiveData<>();

    public HomeContentRepo(Context context) {
        this.mContext = context;
        preferenceManager = PreferenceManager.getInstance(context);
        databaseManager = new DatabaseManager(context);
    }

    public void init() {
        featuredSections.setValue(new Resources<>(Resources.Status.LOADING));
        getLocalFeaturedContent();
    }

    private void getLocalFeaturedContent() {
        APIData apiData = databaseManager.getData("0", "featuredContentList");
        // Without a cached row nothing is published here, and observers stay on LOADING until the
        // network answers.
        if (apiData != null && apiData.response != null) {
            Log.d(TAG, "Room Database: Data already present ->\n" + apiData.response);
            cachedResponse = apiData.response;
            FeaturedContentListOutput featuredContentListOutput = CommonUtils.getGSON().fromJson(apiData.response, FeaturedContentListOutput.class);
            // The cached output goes through handleResponse, which publishes only when its stored
            // code is 200.
            handleResponse(featuredContentListOutput, true);
        }
        // The network request runs whether or not a cached copy was shown.
        getFeaturedSectionsAPI();
    }

    private void getFeaturedSectionsAPI() {
        FeaturedContentListInput featuredContentListInput = new FeaturedContentListInput();
        featuredContentListInput.setLimit(featuredSecLimit);
        featuredContentListInput.setOffset(featuredSecOffset);
        featuredContentListInput.setContentLimit(featuredContentLimit);
        featuredContentListInput.setContentOffset(featuredContentOffset);
        // Asset type "1" is set only when the running package name equals this literal.
        if (mContext.getPackageName().equals("com.chilling.tv"))
            featuredContentListInput.setContentAssetType("1");

        getFeaturedContentList = new GetFeaturedContentList(mContext, preferenceManager.getAccessToken(), featuredContentListInput, "GetFeaturedContentList", this);
        getFeaturedContentList.execute();
    }


    @Override
    public void onFeaturedContentListPreExecuted() {
    }

    @Override
    public void onFeaturedContentListPostExecuted(FeaturedContentListOutput featuredContentListOutput, String response) {
        if (featuredContentListOutput.getCode() == 200) {
            if (firstAPICall) {
                // Raw response strings are compared, so even a byte-level change rewrites the
                // stored row.
                if (!cachedResponse.equals(response)) {
                    APIData apiData = new APIData("0", "featuredContentList");
                    apiData.contentName = "Home Page";
                    apiData.response = response;
                    databaseManager.insertOrUpdate(apiData);
                }
                handleResponse(featuredContentListOutput, false);
            } else {
                handleResponse(featuredContentListOutput, false, true);
            }
            // This runs only after a success, so a failed first call leaves paging blocked in
            // getMoreSections.
            firstAPICall = false;
        } else {
            // A failed page steps the offset back, but never below 1, so the next getMoreSections
            // asks for the same page again.
            if (featuredSecOffset > 1) {
                featuredSecOffset--;
            }
            // Code 1317 is treated as the end of paging. Any other non-200 code posts FAILED with
            // the server message and leaves paging enabled.
            if (featuredContentListOutput.getCode() == 1317) {
                shouldGetMoreData = false;
                featuredSections.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
            } else {
                featuredSections.setValue(new Resources<>(Resources.Status.FAILED, featuredContentListOutput.getMessage()));
            }
        }
    }

    private void handleResponse(final FeaturedContentListOutput featuredContentListOutput, final boolean isCached) {
        handleResponse(featuredContentListOutput, isCached, false);
    }

    private void handleResponse(final FeaturedContentListOutput featuredContentListOutput, final boolean isCached, boolean append) {
        if (featuredContentListOutput.getCode() == 200) {
            List<FeaturedSectionItem> featuredSectionItems = featuredContentListOutput.getData().getFeaturedData().getFeaturedSections();
            totalSections = featuredContentListOutput.getData().getFeaturedData().getPageInfo().getTotalCount();
            // Appending adds to the count, while any other response resets it. For example, a
            // cached page of 4, then a first network page of 4, then a PAGED page of 4 gives 4, 4
            // and 8.
            sectionsParsed = append ? sectionsParsed + featuredSectionItems.size() : featuredSectionItems.size();
            if (featuredSectionItems.size() == 0) {
                // An empty first or cached page posts NO_MORE_DATA but keeps paging enabled. Only
                // an empty appended page stops it.
                if (append) shouldGetMoreData = false;
                featuredSections.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
            } else {
                Resources<List<FeaturedSectionItem>> resource;
                if (append) {
                    resource = new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.PAGED, featuredSectionItems);
                } else if (isCached) {
                    resource = new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, featuredSectionItems);
                } else {
                    resource = new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.FIRST, featuredSectionItems);
                }
                featuredSections.setValue(resource);
            }
        }
    }

    private void saveAPIDataToRoom(String rawResponse) {
    }

    public MutableLiveData<Resources<List<FeaturedSectionItem>>> getFeaturedSections() {
        return featuredSections;
    }


    public void getMoreSections() {
        // Paging waits for a successful first network call, stops once every counted section
        // matches the total, and stops after an end signal. No in-flight guard exists, so two
        // quick calls can advance the offset twice.
        if (!firstAPICall && sectionsParsed != totalSections && shouldGetMoreData) {
            featuredSecOffset++;
            getFeaturedSectionsAPI();
        }
    }

    public void cancelApiCalls() {
        // Only the most recent request is cancelled, because the field holds only the last task
        // created.
        if (getFeaturedContentList != null) {
            getFeaturedContentList.cancel(true);
        }
    }
}
