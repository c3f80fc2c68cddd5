package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

/**
 * One poster or banner image of a content item.
 */
public class ImageDetails {
    @SerializedName("file_url")
    private String fileUrl = "";

    public String getFileUrl() {
        return fileUrl;
    }
}
