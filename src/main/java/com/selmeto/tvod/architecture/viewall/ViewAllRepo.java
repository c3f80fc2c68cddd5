/*
 * Loads the items of one featured section page by page and, when caching is enabled, shows a
 * stored copy of the first page from a local database before the network answers.
 * fetchFeaturedContents requests the current offset, and the repo is its own callback: pre-execute
 * reads the cache on the first call, while post-execute stores the section, updates the counts,
 * saves the first response and publishes the items. fetchMore moves to the next page only after
 * the first page has arrived, while the parsed count differs from the total and paging has not
 * been stopped. Instances are created through the nested Builder.
 */
package com.selmeto.tvod.architecture.viewall;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetFeaturedContentDetails;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvapi.input.FeaturedContentDetailsInput;
import com.selmeto.tvapi.output.FeaturedContentDetailsOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

import java.util.List;

public class ViewAllRepo implements GetFeaturedContentDetails.FeaturedContentDetailsListener {

    private static final String TAG = "ViewAllRepo";
    Context context;
    public static final Integer SEARCH_CONTENT_OFFSET = 1;
    String sectionUUID;
    int contentLimit = 21;
    int contentOffset = SEARCH_CONTENT_OFFSET;
    /**
     * itemsParsed is the sum of the sizes of all received pages, and it is compared with the
     * server's totalItemCount to decide whether more pages exist.
     */
    int itemsParsed = 0, totalItemCount = 0;

    private boolean isCacheEnable;
    boolean firstAPICall = true, hasCachedData = false;
    boolean shouldGetMoreData = true;

    MutableLiveData<FeaturedSectionItem> featuredSection;
    MutableLiveData<Resources<List<ContentDetailsItem>>> featuredContents;

    PreferenceManager preferenceManager;
    private DatabaseManager databaseManager;
    private String queryFile;


    public ViewAllRepo(Builder builder) {
        featuredSection = new MutableLiveData<>();
        featuredContents = new MutableLiveData<>();
        this.context = builder.context;
        this.sectionUUID = builder.sectionUUID;
        this.isCacheEnable = builder.isCacheEnable;
        this.queryFile = builder.queryFile;
        this.preferenceManager = PreferenceManager.getInstance(context);
        databaseManager = new DatabaseManager(context);
    }


    public void fetchFeaturedContents() {
        FeaturedContentDetailsInput input = new FeaturedContentDetailsInput();
        input.setFeatureSectionUUID(sectionUUID);
        input.setContentLimit(contentLimit);
        input.setContentOffset(contentOffset);
        if (context.getPackageName().equals("com.chilling.tv")) {
            input.setContentAssetType("1");
        }
        GetFeaturedContentDetails getFeaturedContentDetails = new GetFeaturedContentDetails(context, preferenceManager.getAccessToken(), input, queryFile, this);
        getFeaturedContentDetails.execute();
    }


    @Override
    public void onFeaturedContentDetailsPreExecuted() {
        // On the first call with caching enabled, a stored response that is not empty is emitted
        // as SUCCESS/CACHED. Whatever the cache outcome, LOADING/FIRST is set right afterwards, so
        // an active observer sees the cached list and then LOADING.
        if (firstAPICall) {
            if (isCacheEnable) {
                APIData apiRes = databaseManager.getData(sectionUUID, "featuredContentDetails");
                if (apiRes != null && apiRes.response != null) {

                    Log.d(TAG, "Room Database: Data already present ->\n" + apiRes.response);
                    FeaturedContentDetailsOutput featuredSectionListOutput = CommonUtils.getGSON().fromJson(apiRes.response, FeaturedContentDetailsOutput.class);
                    // The cached JSON must contain at least one featured section, and only the
                    // first section is used.
                    FeaturedSectionItem item = featuredSectionListOutput.getData().getFeaturedData().getFeaturedSections().get(0);
                    List<ContentDetailsItem> list = item.getSectionContent().getContentList();
                    if (list.size() > 0) {
                        featuredContents.setValue(new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, item.getSectionContent().getContentList()));
                    } else {
                        featuredContents.setValue(new Resources<>(Resources.Status.LOADING));
                    }
                } else {
                    featuredContents.setValue(new Resources<>(Resources.Status.LOADING));
                }
            }
            featuredContents.setValue(new Resources<>(Resources.Status.LOADING, Resources.ResponseType.FIRST));
        }
    }

    @Override
    public void onFeaturedContentDetailsPostExecuted(String callerId, FeaturedContentDetailsOutput featuredContentDetailsOutput, String errorMsg) {
        Log.d(TAG, "--FeaturedContentDetailsOutput --\n" + errorMsg);

        if (featuredContentDetailsOutput.getCode() == 200) {
            FeaturedSectionItem item = featuredContentDetailsOutput.getData().getFeaturedData().getFeaturedSections().get(0);
            featuredSection.setValue(item);
            totalItemCount = item.getSectionContent().getPageInfo().getTotalCount();

            Resources.ResponseType responseType;
            if (firstAPICall) {
                if (isCacheEnable) {
                    APIData apiRes = new APIData(sectionUUID, "featuredContentDetails");
                    // On success, the callback's errorMsg argument is saved as the cached
                    // response, and pre-execute later parses it as a FeaturedContentDetailsOutput.
                    apiRes.response = errorMsg;
                    apiRes.name = "featuredContentDetails";
                    databaseManager.insertOrUpdate(apiRes);
                }
                responseType = Resources.ResponseType.FIRST;
                firstAPICall = false;
            } else {
                // Pages after the first are tagged CACHED rather than FIRST.
                responseType = Resources.ResponseType.CACHED;
            }

            itemsParsed += item.getSectionContent().getContentList().size();
            // An empty page stops any further fetchMore calls.
            if (item.getSectionContent().getContentList().isEmpty()) shouldGetMoreData = false;
            featuredContents.setValue(new Resources<>(Resources.Status.SUCCESS, responseType, item.getSectionContent().getContentList()));

        } else {
            // Takes back the increment that fetchMore made so that a retry asks for the same page.
            // For example, a failed request at offset 3 returns the offset to 2, and the next
            // fetchMore requests 3 again; the offset never drops below 1.
            if (contentOffset > 1) {
                contentOffset -= 1;
            }
            // Of the failures, only code 1317 turns paging off for good. Other failures report
            // FAILED with the server message and allow retries.
            if (featuredContentDetailsOutput.getCode() == 1317) {
                shouldGetMoreData = false;
                featuredContents.setValue(new Resources<>(Resources.Status.NO_MORE_DATA));
            } else {
                featuredContents.setValue(new Resources<>(Resources.Status.FAILED, featuredContentDetailsOutput.getMessage()));
            }
        }
    }

    public void fetchMore() {
        // Example: with a total of 50 and a limit of 21, pages of 21, 21 and 8 bring itemsParsed
        // to 50, after which fetchMore does nothing.
        if (!firstAPICall && itemsParsed != totalItemCount && shouldGetMoreData) {
            contentOffset++;
            fetchFeaturedContents();
        }
    }

    public MutableLiveData<Resources<List<ContentDetailsItem>>> getFeaturedContents() {
        return featuredContents;
    }

    public MutableLiveData<FeaturedSectionItem> getFeaturedSection() {
        return featuredSection;
    }

    /**
     * Caching is on by default and a default query file name is set, but sectionUUID stays null
     * unless it is set before build.
     */
    public static class Builder {
        private final Context context;
        private String sectionUUID;
        private boolean isCacheEnable = true;
        private String queryFile = "GetFeaturedContentList";

        public Builder(Context context) {
            this.context = context;
        }

        public void setCacheEnable(boolean cacheEnable) {
            isCacheEnable = cacheEnable;
        }

        public String getQueryFile() {
            return queryFile;
        }

        public void setQueryFile(String queryFileName) {
            this.queryFile = queryFileName;
        }

        public String getSectionUUID() {
            return sectionUUID;
        }

        public void setSectionUUID(String sectionUUID) {
            this.sectionUUID = sectionUUID;
        }

        /**
         * The current settings are copied into the new repo, so later changes to the builder do
         * not affect it.
         */
        public ViewAllRepo build() {
            return new ViewAllRepo(this);
        }
    }
}
