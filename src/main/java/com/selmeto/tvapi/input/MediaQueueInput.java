/*
 * Extends BaseInput with content_uuid, user_uuid, profile_uuid, maturity_rating_uuid and
 * playlist_uuid keys for Gson. Gson serializes inherited fields along with declared ones, so the
 * JSON carries these together with whatever BaseInput declares.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseInput;

public class MediaQueueInput  extends BaseInput {
    /**
     * content_uuid and playlist_uuid have no default and stay null until set, while the user,
     * profile and maturity keys start from literals. Nothing here requires either identifier to be
     * set, so setting one, both or neither is left to the caller.
     */
    @SerializedName("content_uuid")
    private String contentUUID;

    @SerializedName("user_uuid")
    private String userUUID = ":me";

    @SerializedName("profile_uuid")
    private String profileUuid = ":profile_uuid";

    @SerializedName("maturity_rating_uuid")
    private String maturityRatingUuid = ":maturity_rating_uuid";

    @SerializedName("playlist_uuid")
    private String playlistUUID;

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getPlaylistUUID() {
        return playlistUUID;
    }

    public void setPlaylistUUID(String playlistUUID) {
        this.playlistUUID = playlistUUID;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getProfileUuid() {
        return profileUuid;
    }

    public void setProfileUuid(String profileUuid) {
        this.profileUuid = profileUuid;
    }

    public String getMaturityRatingUuid() {
        return maturityRatingUuid;
    }

    public void setMaturityRatingUuid(String maturityRatingUuid) {
        this.maturityRatingUuid = maturityRatingUuid;
    }
}
