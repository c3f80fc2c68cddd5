/*
 * Holds one queued content entry as mapped by Gson from JSON, with nested PosterDetails and
 * VideoDetails objects for the "posters" and "encoded_video_details" keys. Most text fields start
 * as "", but contentParentUUID has no initializer and stays null when its key is absent. The two
 * nested getters never return null: when nothing was parsed or set, they build a new empty object
 * on each call.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class QueueContent {

    @SerializedName("content_uuid")
    private String contentUUID = "";

    @SerializedName("posters")
    private PosterDetails posterDetails;

    @SerializedName("content_name")
    private String contentName = "";

    @SerializedName("content_permalink")
    private String contentPermalink = "";

    @SerializedName("content_desc")
    private String contentDesc = "";

    @SerializedName("encoded_video_details")
    private VideoDetails videoDetails;

    /**
     * Unlike the other strings this has no "" default, so a missing key leaves it null.
     */
    @SerializedName("content_parent_uuid")
    private String contentParentUUID;

    /**
     * A primitive int, so a missing key leaves 0.
     */
    @SerializedName("content_asset_type")
    private int contentAssetType;

    @SerializedName("content_asset_uuid")
    private String contentAssetUUID = "";

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentPermalink() {
        return contentPermalink;
    }

    public void setContentPermalink(String contentPermalink) {
        this.contentPermalink = contentPermalink;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getContentParentUUID() {
        return contentParentUUID;
    }

    public void setContentParentUUID(String contentParentUUID) {
        this.contentParentUUID = contentParentUUID;
    }

    public int getContentAssetType() {
        return contentAssetType;
    }

    public void setContentAssetType(int contentAssetType) {
        this.contentAssetType = contentAssetType;
    }

    public String getContentAssetUUID() {
        return contentAssetUUID;
    }

    public void setContentAssetUUID(String contentAssetUUID) {
        this.contentAssetUUID = contentAssetUUID;
    }

    //poster details
    public void setPosterDetails(PosterDetails posterDetails) {
        this.posterDetails = posterDetails;
    }

    /**
     * The fallback object is built fresh and not stored, so changes made to it are lost and two
     * calls return different objects; call setPosterDetails to keep one.
     */
    public PosterDetails getPosterDetails() {
        return posterDetails != null ? posterDetails : new PosterDetails();
    }

    public void setVideoDetails(VideoDetails videoDetails) {
        this.videoDetails = videoDetails;
    }

    /**
     * Same fallback as getPosterDetails: a new VideoDetails, whose own fields then read as "" and
     * 0, is returned but not kept.
     */
    public VideoDetails getVideoDetails() {
        return videoDetails != null ? videoDetails : new VideoDetails();
    }

}
