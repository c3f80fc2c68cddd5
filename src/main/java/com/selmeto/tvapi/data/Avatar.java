package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

/**
 * One selectable profile picture. isDefault has no SerializedName: the app sets it to mark the
 * avatar that is currently chosen.
 */
public class Avatar {
    @SerializedName("avatar_uuid")
    private String avatarUuid = "";
    @SerializedName("avatar_url")
    private String avatarUrl = "";
    private boolean isDefault;

    public String getAvatarUuid() {
        return avatarUuid;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
