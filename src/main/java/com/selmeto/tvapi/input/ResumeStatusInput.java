/*
 * Carries a child content identifier and a parent content identifier, plus two int flags for
 * playlist and parent, each under a Gson key. Every field starts as null or 0, and nothing is
 * validated.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ResumeStatusInput {

    /**
     * The flags are ints rather than booleans, so any integer is accepted and sent unchanged. Both
     * flags start at 0.
     */
    @SerializedName("is_playlist")
    private int isPlaylist;
    @SerializedName("content_child_uuid")
    private String contentChildUUID;
    @SerializedName("is_parent")
    private int isParent;
    @SerializedName("content_parent_uuid")
    private String contentParentUuid;

    public void setIsPlaylist(int isPlaylist) {
        this.isPlaylist = isPlaylist;
    }

    public int getIsPlaylist() {
        return isPlaylist;
    }

    public void setContentChildUUID(String contentChildUUID) {
        this.contentChildUUID = contentChildUUID;
    }

    public String getContentChildUUID() {
        return contentChildUUID;
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public int getIsParent() {
        return isParent;
    }

    public void setContentParentUuid(String contentParentUuid) {
        this.contentParentUuid = contentParentUuid;
    }

    public String getContentParentUuid() {
        return contentParentUuid;
    }

}
