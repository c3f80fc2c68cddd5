/*
 * Records one entry in a user's playback history: content uuid, name, an integer asset type and
 * posters. The posters field is built eagerly, so its getter returns a non-null object unless a
 * setter or deserialization stores null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class MediaPlayedHistoryItem {


    public String getContentUuid() {
        return contentUuid;
    }

    public void setContentUuid(String contentUuid) {
        this.contentUuid = contentUuid;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public int getContentAssetType() {
        return contentAssetType;
    }

    public void setContentAssetType(int contentAssetType) {
        this.contentAssetType = contentAssetType;
    }

    /**
     * Has no null fallback of its own; it relies on the eager initializer on the field below.
     */
    public PosterDetails getPosterDetails() {
        return posterDetails;
    }

    public void setPosterDetails(PosterDetails posterDetails) {
        this.posterDetails = posterDetails;
    }

    @SerializedName("content_uuid")
    private String contentUuid = "";

    @SerializedName("content_name")
    private String contentName = "";

    /**
     * Defaults to 0 when content_asset_type is absent. The meaning of each value is not defined
     * here.
     */
    @SerializedName("content_asset_type")
    private int contentAssetType;

    @SerializedName("posters")
    private PosterDetails posterDetails = new PosterDetails();

}
