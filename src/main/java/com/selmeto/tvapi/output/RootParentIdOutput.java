package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

/**
 * Maps a reply whose data holds a content permalink and its parent uuid, both strings with getters
 * only. Both start empty, and getData falls back to a new Data. So
 * getData().getContentParentUuid() gives an empty string rather than null when the reply had no
 * data.
 */
public class RootParentIdOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        if (data == null)
            return new Data();
        return data;
    }

    public static class Data {

        @SerializedName("content_permalink")
        private String contentPermalink = "";

        @SerializedName("content_parent_uuid")
        private String contentParentUuid = "";

        public String getContentPermalink() {
            return contentPermalink;
        }

        public String getContentParentUuid() {
            return contentParentUuid;
        }
    }
}
