/*
 * Represents one poll answer. The poll and option identifiers are fixed by the constructor, while
 * the content identifier and the category list can be set afterwards.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubmitPollInput {

    @SerializedName("content_uuid")
    private String contentUuid;
    /**
     * Starts as an empty list. getCategoryUuids returns this same list, so callers can add to it
     * in place, while setCategoryUuids replaces it outright and accepts null.
     */
    @SerializedName("category")
    private List<String> categoryUuids = new ArrayList<>();
    @SerializedName("poll_uuid")
    private final String pollUuid;
    @SerializedName("option_uuid")
    private final String optionUuid;

    public SubmitPollInput(String pollUuid, String optionUuid) {
        this.pollUuid = pollUuid;
        this.optionUuid = optionUuid;
    }

    public String getPollUuid() {
        return pollUuid;
    }

    public String getOptionUuid() {
        return optionUuid;
    }

    public String getContentUuid() {
        return contentUuid;
    }

    public void setContentUuid(String contentUuid) {
        this.contentUuid = contentUuid;
    }

    public List<String> getCategoryUuids() {
        return categoryUuids;
    }

    public void setCategoryUuids(List<String> categoryUuids) {
        this.categoryUuids = categoryUuids;
    }
}
