/*
 * Holds one image URL read from the JSON key file_url; a missing key leaves it an empty string.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class CastImageDetails {
    @SerializedName("file_url")
    private String fileUrl = "";

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
