/*
 * Adds search fields to BaseInput: the query text under the key q, an optional asset-type filter,
 * a playlist flag, a device type, and end-user and maturity rating identifiers. Gson serializes
 * inherited fields together with these.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseInput;

public class SearchDataInput extends BaseInput {

    /**
     * Starts null. Nothing here rejects an empty or null query.
     */
    @SerializedName("q")
    private String query;
    @SerializedName("content_asset_type")
    private String contentAssetType;
    @SerializedName("is_playlist")
    private int isPlaylist = 0;
    /**
     * Defaults to 8 here, whereas device type in PpvPlansInput starts at 0.
     */
    @SerializedName("device_type")
    private int deviceType = 8;
    @SerializedName("end_user_uuid")
    private String endUserUUID = ":me";
    @SerializedName("maturity_rating_uuid")
    private String maturityRatingUuid = ":maturity_rating_uuid";

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getIsPlaylist() {
        return isPlaylist;
    }

    public void setIsPlaylist(int isPlaylist) {
        this.isPlaylist = isPlaylist;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getEndUserUUID() {
        return endUserUUID;
    }

    public void setEndUserUUID(String endUserUUID) {
        this.endUserUUID = endUserUUID;
    }

    public String getMaturityRatingUuid() {
        return maturityRatingUuid;
    }

    public void setMaturityRatingUuid(String maturityRatingUuid) {
        this.maturityRatingUuid = maturityRatingUuid;
    }

    public String getContentAssetType() {
        return contentAssetType;
    }

    public void setContentAssetType(String contentAssetType) {
        this.contentAssetType = contentAssetType;
    }
}
