/*
 * Loads one content item's details, like counts and resume positions through remote requests, and
 * exposes each result as LiveData holding a Resources value with a status such as LOADING,
 * SUCCESS, FAILED or NONE. Each request gets the stored access token and a listener whose
 * post-execute callback checks for code 200 and posts success or failure. A successful details
 * load saves the raw response in the local database under the content UUID, then starts a status
 * fetch that refreshes the like LiveData; a successful like save starts the same fetch. The
 * ViewModel in this package reads the package-private LiveData fields directly.
 */
package com.selmeto.tvod.architecture.content.details;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.controller.GetMediaDetails;
import com.selmeto.tvapi.controller.ResumeStatus;
import com.selmeto.tvapi.controller.SaveFavorite;
import com.selmeto.tvapi.controller.SaveLike;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.input.ResumeStatusInput;
import com.selmeto.tvapi.input.SaveFavouriteInput;
import com.selmeto.tvapi.input.SaveLikeInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.output.ContentListOutput;
import com.selmeto.tvapi.output.ContentResumeData;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;
import com.selmeto.tvod.common.model.ContentLikeStatus;
import com.selmeto.tvod.common.model.ContentStatus;
import com.selmeto.tvod.database.APIData;
import com.selmeto.tvod.database.DatabaseManager;

public class ContentDetailsRepo {

    /**
     * The details, favourite and like requests are kept in fields so cancelApiCalls can reach
     * them; each new call overwrites the reference, so only the latest request of each kind can be
     * cancelled.
     */
    GetContentDetails getContentDetails;
    GetMediaDetails getMediaDetails;
    SaveFavorite saveFavorite;
    SaveLike saveLike;
    private final Context context;
    private final String contentUUID;
    /**
     * A value of 1 marks a playlist: it is passed on to the details inputs and picks the playlist
     * flag in fetchNestedResumeData.
     */
    private final int isPlaylist;
    private final String detailsQuery;
    private final PreferenceManager preferenceManager;
    private static final String TAG = "ContentDetailsRepo";

    /**
     * These three LiveData are shared across calls, unlike the fresh one fetchContentDetails
     * returns each time; resume data starts as LOADING, while the favourite and like values stay
     * NONE until a save or status fetch posts to them.
     */
    MutableLiveData<Resources<ContentResumeData>> mutableContentResumeData = new MutableLiveData<>(new Resources<ContentResumeData>(Resources.Status.LOADING));
    MutableLiveData<Resources<ContentStatus>> mutableContentStatus = new MutableLiveData<>(new Resources<ContentStatus>(Resources.Status.NONE));
    MutableLiveData<Resources<ContentLikeStatus>> mutableContentLikeStatus = new MutableLiveData<>(new Resources<ContentLikeStatus>(Resources.Status.NONE));

    public ContentDetailsRepo(Builder builder){
        this.context = builder.context;
        this.contentUUID = builder.contentUUID;
        this.isPlaylist = builder.isPlaylist;
        this.detailsQuery = builder.detailsQuery;

        // The access token is read from the preferences at each request rather than stored here.
        preferenceManager = PreferenceManager.getInstance(context);
    }

    /**
     * Each call returns a new LiveData and replaces the stored request, so observers may first get
     * a CACHED success from the database and then the network result in its place.
     */
    public MutableLiveData<Resources<ContentDetailsItem>> fetchContentDetails() {
        // Both callbacks below use this one database instance, one to read the cache and one to
        // write it.
        DatabaseManager databaseManager = new DatabaseManager(context);

        MutableLiveData<Resources<ContentDetailsItem>> mutableResource = new MutableLiveData<>(new Resources<ContentDetailsItem>(Resources.Status.LOADING));
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);
        contentDetailsInput.setIsPlaylist(isPlaylist);


        getContentDetails = new GetContentDetails(context, preferenceManager.getAccessToken(), contentDetailsInput, detailsQuery, new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {
                // Serve the cached response, if any, while the request is running
                APIData data = databaseManager.getData(contentUUID, "contentDetails");
                // The stored JSON is parsed as a ContentListOutput and its first item is posted
                // with type CACHED, so observers can tell it from the fresh network value.
                if(data != null && data.response != null) {
                    Log.d(TAG, "Room Database: Data already present ->\n"+data.response);

                    ContentListOutput contentDetailsOutput = CommonUtils.getGSON().fromJson(data.response, ContentListOutput.class);
                    mutableResource.setValue(new Resources<>(Resources.Status.SUCCESS, Resources.ResponseType.CACHED, (ContentDetailsItem) contentDetailsOutput.getData().getContentData().getContentList().get(0)));
                }
                else {
                    mutableResource.setValue(new Resources<>(Resources.Status.LOADING));
                }
            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String response) {
                // Only code 200 with at least one item counts as success; the first list item is
                // the content shown.
                if (contentDetailsOutput.getCode() == 200) {
                    if (contentDetailsOutput.getData().getContentData().getContentList().size() > 0) {
                        ContentDetailsItem detailsItem = (ContentDetailsItem) contentDetailsOutput.getData().getContentData().getContentList().get(0);
                        // The key pairs the content UUID with "contentDetails", the same key read
                        // in the pre-execute step, so insertOrUpdate replaces the earlier cached
                        // copy.
                        APIData apiData = new APIData(contentUUID, "contentDetails");
                        apiData.contentName = detailsItem.getContentName();
                        apiData.response = response;
                        databaseManager.insertOrUpdate(apiData);

                        mutableResource.setValue(new Resources<>(Resources.Status.SUCCESS, detailsItem));
                        // The like status is fetched only after details load successfully, so it
                        // never starts before the details are shown.
                        fetchContentStatus();
                    } else {
                        // A FAILED value here replaces any CACHED success posted earlier, even
                        // though the cached copy stays in the database.
                        mutableResource.setValue(new Resources<>(Resources.Status.FAILED, "No Data Available"));
                    }
                } else {
                    mutableResource.setValue(new Resources<>(Resources.Status.FAILED, contentDetailsOutput.getMessage()));
                }
            }

        });
        getContentDetails.execute();

        return mutableResource;
    }

    /**
     * Results go to the shared favourite LiveData; unlike a like save, success is built from the
     * isFavourite value the listener passes back, with no refetch.
     */
    public void saveFavouriteStatus(int isFavourite) {
        SaveFavouriteInput saveFavouriteInput = new SaveFavouriteInput();
        saveFavouriteInput.setContentUUID(contentUUID);
        saveFavouriteInput.setIsFavourite(isFavourite);

        saveFavorite = new SaveFavorite(preferenceManager.getAccessToken(), saveFavouriteInput, new SaveFavorite.SaveFavoriteListener() {
            @Override
            public void onSaveFavoritePreExecuted() {
                mutableContentStatus.setValue(new Resources<ContentStatus>(Resources.Status.LOADING));
            }

            @Override
            public void onSaveFavoritePostExecuted(ApiResponse apiResponse, int isFavourite, String response) {
                if (apiResponse.getCode() == 200) {
                    ContentStatus contentStatus = new ContentStatus();
                    // Only isFavourite is set; other ContentStatus fields keep their defaults.
                    contentStatus.isFavourite = isFavourite;
                    mutableContentStatus.setValue(new Resources<>(Resources.Status.SUCCESS, contentStatus));
                } else {
                    mutableContentStatus.setValue(new Resources<>(Resources.Status.FAILED));
                }
            }
        });

        saveFavorite.execute();
    }


    /**
     * Success does not post directly; it triggers fetchContentStatus so the like counts come from
     * the server, and LOADING stays until that fetch posts.
     */
    public void saveLikeStatus(int likeStatus) {
        SaveLikeInput saveLikeInput = new SaveLikeInput();
        saveLikeInput.setContentUUID(contentUUID);
        saveLikeInput.setLikeStatus(likeStatus);

        saveLike = new SaveLike(preferenceManager.getAccessToken(), saveLikeInput, new SaveLike.SaveLikeListener() {
            @Override
            public void onSaveLikePreExecuted() {
                // A like save shows LOADING on the like status LiveData.
                mutableContentLikeStatus.setValue(new Resources<ContentLikeStatus>(Resources.Status.LOADING));
            }

            @Override
            public void onSaveLikePostExecuted(ApiResponse apiResponse, int likeStatus, String response) {
                if (apiResponse.getCode() == 200) {
                    fetchContentStatus();
                } else {
                    mutableContentLikeStatus.setValue(new Resources<>(Resources.Status.FAILED));
                }
            }
        });

        saveLike.execute();
    }

    /**
     * Uses the fixed query "Phoenix_StatusContentDetails" and posts only to the like LiveData; the
     * request is not kept in a field, so cancelApiCalls does not reach it.
     */
    public void fetchContentStatus() {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);
        contentDetailsInput.setIsPlaylist(isPlaylist);

        GetContentDetails getContentStatus = new GetContentDetails(context, preferenceManager.getAccessToken(), contentDetailsInput, "Phoenix_StatusContentDetails", new GetContentDetails.GetContentDetailsListener() {
            @Override
            public void onGetContentDetailsPreExecuted() {

            }

            @Override
            public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String response) {
                if (contentDetailsOutput.getCode() == 200) {
                    if (!contentDetailsOutput.getData().getContentData().getContentList().isEmpty()) {
                        ContentDetailsItem detailsItem = (ContentDetailsItem) contentDetailsOutput.getData().getContentData().getContentList().get(0);
                        // Both count fields and the user's own like status come from the first
                        // item of the response.
                        mutableContentLikeStatus.setValue(new Resources<>(Resources.Status.SUCCESS, buildContentLikeStatus(detailsItem)));
                    } else {
                        mutableContentLikeStatus.setValue(new Resources<>(Resources.Status.FAILED));
                    }
                } else {
                    mutableContentLikeStatus.setValue(new Resources<>(Resources.Status.FAILED));
                }
            }
        });

        getContentStatus.execute();
    }

    /**
     * Posts into the shared resume LiveData and returns it, so each call reuses the same instance
     * instead of creating a new one.
     */
    public MutableLiveData<Resources<ContentResumeData>> fetchNestedResumeData() {
        ResumeStatusInput resumeStatusInput = new ResumeStatusInput();
        resumeStatusInput.setContentParentUuid(contentUUID);
        // Any value but 1 is treated as a parent: with isPlaylist 0 the input sends isParent 1 and
        // leaves the playlist flag unset.
        if(isPlaylist == 1) {
            resumeStatusInput.setIsPlaylist(1);
        }
        else {
            resumeStatusInput.setIsParent(1);
        }

        // The lambda captures the send time; the log shows the round trip, for example 1350 - 1000
        // = 350 ms.
        long tx = System.currentTimeMillis();
        ResumeStatus resumeStatus = new ResumeStatus(preferenceManager.getAccessToken(), resumeStatusInput, (resumeStatusResponse, response) -> {
            long rx = System.currentTimeMillis();
            android.util.Log.d(TAG, "fetchNestedResumeData response time : " + (rx - tx) + " ms");
            if (resumeStatusResponse.getCode() == 200) {
                mutableContentResumeData.setValue(new Resources<>(Resources.Status.SUCCESS, resumeStatusResponse.getContentResumeData()));
            } else {
                // Failure keeps the server message, so observers can show why the resume data is
                // missing.
                mutableContentResumeData.setValue(new Resources<ContentResumeData>(Resources.Status.FAILED, resumeStatusResponse.getMessage()));
            }
        });
        resumeStatus.execute();

        return mutableContentResumeData;
    }

    /**
     * Copies the like status and the like and dislike totals from a details item into the model
     * that the like LiveData carries.
     */
    private ContentLikeStatus buildContentLikeStatus(ContentDetailsItem detailsItem) {
        ContentLikeStatus contentLikeStatus = new ContentLikeStatus();
        contentLikeStatus.likeStatus = detailsItem.getLikeStatus();
        contentLikeStatus.likeCount = detailsItem.getTotalLikesCount();
        contentLikeStatus.dislikeCount = detailsItem.getTotalDislikesCount();
        return contentLikeStatus;
    }

    /**
     * Passes true to cancel on each request that has been created; the null checks cover methods
     * that were never called.
     */
    public void cancelApiCalls() {
        if (getContentDetails != null) {
            getContentDetails.cancel(true);
        }

        if (getMediaDetails != null) {
            getMediaDetails.cancel(true);
        }

        if (saveFavorite != null) {
            saveFavorite.cancel(true);
        }

        if (saveLike != null) {
            saveLike.cancel(true);
        }
    }

    /**
     * Context and content UUID are required; isPlaylist defaults to 0 and the query name to
     * "GetContentDetails".
     */
    public static class Builder {
        private final Context context;
        private final String contentUUID;
        private int isPlaylist = 0;
        private String detailsQuery = "GetContentDetails";

        public Builder(Context context, String contentUUID) {
            this.context = context;
            this.contentUUID = contentUUID;
        }

        public Builder setIsPlaylist(int isPlaylist) {
            this.isPlaylist = isPlaylist;
            return this;
        }

        public Builder setDetailsQuery(String query) {
            this.detailsQuery = query;
            return this;
        }

        public ContentDetailsRepo build() {
            return new ContentDetailsRepo(this);
        }
    }

}
