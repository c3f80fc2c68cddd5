/*
 * Pairs a favourited content uuid with the full details of that content, both filled from JSON
 * through their SerializedName keys.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class FavouriteContent {

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    /**
     * Unlike the fallback getters in this package, this one returns null when content_details was
     * absent, so callers must check before use.
     */
    public ContentDetailsItem getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(ContentDetailsItem contentDetails) {
        this.contentDetails = contentDetails;
    }

    @SerializedName("content_uuid")
    private String contentUUID;

    @SerializedName("content_details")
    private ContentDetailsItem contentDetails;
}
