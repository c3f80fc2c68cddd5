/*
 * Loads the data a player screen needs: the current item's details, its root parent's details, the
 * play queue and polls. Each fetch method fills an input object from the values fixed at build
 * time, starts one API request and returns a LiveData field held by the repo. Every call returns
 * that same LiveData, so a later call overwrites what earlier observers see. The listeners map a
 * code of 200 to SUCCESS and any other code to FAILED, and the detail and queue fetches also
 * publish LOADING from their pre-execute hooks. Instances come only from Builder, and
 * cancelApiCalls stops the latest request of each kind it keeps a reference to.
 */
package com.selmeto.tvod.architecture.player;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetContentDetails;
import com.selmeto.tvapi.controller.GetMediaQueue;
import com.selmeto.tvapi.controller.GetPolls;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.input.ContentDetailsInput;
import com.selmeto.tvapi.input.GetPollsInput;
import com.selmeto.tvapi.input.MediaQueueInput;
import com.selmeto.tvapi.output.ContentDetailsOutput;
import com.selmeto.tvapi.output.MediaQueueResponse;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.PreferenceManager;

import java.util.List;

public class PlayerRepo {
    private static final String TAG = "PlayerRepo";
    private final Context context;
    private final String contentUUID;
    private final boolean isPlaylist;
    private final String playlistUUID;
    private final String detailsQuery;
    private final PreferenceManager preferenceManager;
    /**
     * There is one LiveData per request kind, created with the repo and never replaced, so
     * repeated fetches of the same kind all publish into the same instance.
     */
    private MutableLiveData<Resources<ContentDetailsItem>> contentDetailsResource = new MutableLiveData<>();
    private MutableLiveData<Resources<ContentDetailsItem>> rootParentContent = new MutableLiveData<>();
    private MutableLiveData<Resources<MediaQueueResponse.MediaQueueData>> queueContent = new MutableLiveData<>();
    private MutableLiveData<Resources<List<PollItem>>> pollsContent = new MutableLiveData<>();
    /**
     * These hold the most recent request of each kind so cancelApiCalls can reach it. Each new
     * fetch replaces the reference, so only the latest request of a kind can be cancelled.
     */
    private GetContentDetails getCurContentDetails;
    private GetContentDetails getRootContentDetails;
    private GetMediaQueue getMediaQueue;
    private GetPolls getPolls;

    /**
     * Only the builder's values are copied here. The access token is read from preferences inside
     * each fetch, so a token stored after construction is still used.
     */
    private PlayerRepo(Builder builder) {
        this.context = builder.context;
        this.contentUUID = builder.contentUUID;
        this.isPlaylist = builder.isPlaylist;
        this.playlistUUID = builder.playlistUUID;
        this.detailsQuery = builder.detailsQuery;
        preferenceManager = PreferenceManager.getInstance(context);
    }

    /**
     * Fetches content details of a particular contentUUID
     *
     * @return LiveData of Resources<ContentDetailsItem>
     * @see Resources
     */
    public MutableLiveData<Resources<ContentDetailsItem>> fetchContentDetails() {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(contentUUID);
        getCurContentDetails = new GetContentDetails(context,
                preferenceManager.getAccessToken(),
                contentDetailsInput,
                detailsQuery,
                new GetContentDetails.GetContentDetailsListener() {
                    @Override
                    public void onGetContentDetailsPreExecuted() {
                        // LOADING is set from the listener's pre-execute hook, so observers can
                        // tell a request has started before any result arrives.
                        contentDetailsResource.setValue(new Resources<>(Resources.Status.LOADING));
                    }

                    @Override
                    public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String uuid) {
                        // SUCCESS requires both code 200 and a non-empty content list, and only
                        // the first item of the list is published. An empty list is reported as
                        // FAILED, the same as a non-200 code.
                        if (contentDetailsOutput.getCode() == 200) {
                            if (!contentDetailsOutput.getData().getContentData().getContentList().isEmpty()) {
                                ContentDetailsItem contentItem = contentDetailsOutput.getData().getContentData().getContentList().get(0);
                                contentDetailsResource.setValue(new Resources<>(Resources.Status.SUCCESS, contentItem));
                            } else {
                                contentDetailsResource.setValue(new Resources<>(Resources.Status.FAILED));
                            }
                        } else {
                            contentDetailsResource.setValue(new Resources<>(Resources.Status.FAILED));
                        }
                    }
                });
        getCurContentDetails.execute();
        return contentDetailsResource;
    }

    /**
     * Fetches content details of the root parent of a particular contentUUID
     *
     * @return LiveData of Resources<ContentDetailsItem>
     * @see Resources
     */
    public MutableLiveData<Resources<ContentDetailsItem>> fetchRootParentDetails(String rootParentUUID) {
        ContentDetailsInput contentDetailsInput = new ContentDetailsInput();
        contentDetailsInput.setContentUUID(rootParentUUID);
        // This is the same flow as fetchContentDetails, but for the caller's root parent UUID and
        // publishing into rootParentContent. It keeps its own request reference, so both detail
        // requests can run and be cancelled separately.
        getRootContentDetails = new GetContentDetails(context,
                preferenceManager.getAccessToken(),
                contentDetailsInput,
                detailsQuery,
                new GetContentDetails.GetContentDetailsListener() {
                    @Override
                    public void onGetContentDetailsPreExecuted() {
                        rootParentContent.setValue(new Resources<>(Resources.Status.LOADING));
                    }

                    @Override
                    public void onGetContentDetailsPostExecuted(ContentDetailsOutput contentDetailsOutput, String uuid) {
                        if (contentDetailsOutput.getCode() == 200) {
                            if (!contentDetailsOutput.getData().getContentData().getContentList().isEmpty()) {
                                ContentDetailsItem contentItem = contentDetailsOutput.getData().getContentData().getContentList().get(0);
                                rootParentContent.setValue(new Resources<>(Resources.Status.SUCCESS, contentItem));
                            } else {
                                rootParentContent.setValue(new Resources<>(Resources.Status.FAILED));
                            }
                        } else {
                            rootParentContent.setValue(new Resources<>(Resources.Status.FAILED));
                        }
                    }
                });
        getRootContentDetails.execute();
        return rootParentContent;
    }

    /**
     * Fetches the details of all the contents in the player queue of a particular contentUUID
     * Note: If the isPlaylist property on builder is set to true, content queue will be fetched for the particular contentUUID and playlistUUID combination
     *
     * @return LiveData of Resources<MediaQueueResponse.MediaQueueData>
     * @see Resources
     * @see com.selmeto.tvapi.output.MediaQueueResponse.MediaQueueData
     */
    public MutableLiveData<Resources<MediaQueueResponse.MediaQueueData>> fetchMediaQueue() {
        MediaQueueInput mediaQueueInput = new MediaQueueInput();
        mediaQueueInput.setContentUUID(contentUUID);
        // The playlist UUID is sent only when the builder set isPlaylist to true; otherwise the
        // queue is asked for using contentUUID alone.
        if (isPlaylist) {
            mediaQueueInput.setPlaylistUUID(playlistUUID);
        }

        getMediaQueue = new GetMediaQueue(context,
                preferenceManager.getAccessToken(),
                mediaQueueInput,
                new GetMediaQueue.MediaQueueListener() {
                    @Override
                    public void onGetMediaQueuePreExecuted() {
                        queueContent.setValue(new Resources<>(Resources.Status.LOADING));
                    }

                    @Override
                    public void onGetMediaQueuePostExecuted(MediaQueueResponse mediaQueueResponse, String uuid) {
                        // Unlike the detail fetches, a 200 response is published as SUCCESS
                        // without inspecting the queue data it carries.
                        if (mediaQueueResponse.getCode() == 200) {
                            queueContent.setValue(new Resources<>(Resources.Status.SUCCESS, mediaQueueResponse.getData().getMediaQueueData()));
                        } else {
                            queueContent.setValue(new Resources<>(Resources.Status.FAILED));
                        }
                    }
                });
        getMediaQueue.execute();
        return queueContent;
    }

    /**
     * Fetches the poll details for a particular contentUUID.
     *
     * @param pollsInput object containing the input data necessary for fetching poll details.
     * @return LiveData of Resources<List<PollItem>>
     * @see Resources
     * @see GetPollsInput
     * @see PollItem
     */
    public LiveData<Resources<List<PollItem>>> fetchPolls(GetPollsInput pollsInput) {
        // Polls take their input from the caller rather than the builder, pass no Context, and
        // have no pre-execute step, so pollsContent is never set to LOADING. The lambda receives
        // the uuid first and the response second.
        getPolls = new GetPolls(preferenceManager.getAccessToken(), pollsInput, (uuid, pollsResponse) -> {
            if (pollsResponse.getCode() == 200) {
                pollsContent.setValue(new Resources<>(Resources.Status.SUCCESS, pollsResponse.getData().getPollItems()));
            } else {
                pollsContent.setValue(new Resources<>(Resources.Status.FAILED));
            }
        });

        getPolls.execute();
        return pollsContent;
    }

    /**
     * The null checks cover fetch methods that have never been called, whose request fields are
     * still null.
     */
    public void cancelApiCalls() {
        if (getCurContentDetails != null) {
            getCurContentDetails.cancel(true);
        }
        if (getRootContentDetails != null) {
            getRootContentDetails.cancel(true);
        }
        if (getMediaQueue != null) {
            getMediaQueue.cancel(true);
        }
    }

    /**
     * Only context and contentUUID are required. Because isPlaylist defaults to false, a playlist
     * UUID set through setPlaylistUUID reaches the queue request only if setIsPlaylist(true) is
     * also called.
     */
    public static class Builder {
        private final Context context;
        private final String contentUUID;
        private boolean isPlaylist = false;
        private String playlistUUID = "";
        /**
         * This is the query name passed to both detail requests unless setDetailsQuery replaces
         * it.
         */
        private String detailsQuery = "Phoenix_PlayerContentDetails";

        public Builder(Context context, String contentUUID) {
            this.context = context;
            this.contentUUID = contentUUID;
        }

        public Builder setIsPlaylist(boolean isPlaylist) {
            this.isPlaylist = isPlaylist;
            return this;
        }

        public Builder setPlaylistUUID(String playlistUUID) {
            this.playlistUUID = playlistUUID;
            return this;
        }

        public Builder setDetailsQuery(String detailsQuery) {
            this.detailsQuery = detailsQuery;
            return this;
        }

        /**
         * build checks none of the supplied values; they are handed to the repo as given.
         */
        public PlayerRepo build() {
            return new PlayerRepo(this);
        }
    }
}
