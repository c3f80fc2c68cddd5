/*
 * Maps a content-details reply nested at data.contentList.content_list into ContentDetailsItem
 * entries. Every getter along the way returns a fresh empty object or list for a null field, so
 * getData().getContentData().getContentList() yields an empty list rather than null when the reply
 * lacks any level. Fallbacks are never stored, so setters called on them leave this response
 * unchanged.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ContentDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response Class for fetching content details
 */
public class ContentDetailsOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {
        @SerializedName("contentList")
        private ContentData contentData;

        public void setContentData(ContentData contentData) {
            this.contentData = contentData;
        }

        public ContentData getContentData() {
            if (contentData == null) {
                return new ContentData();
            }
            return contentData;
        }

        public class ContentData {
            @SerializedName("content_list")
            private List<ContentDetailsItem> contentList;

            public void setContentList(List<ContentDetailsItem> contentList) {
                this.contentList = contentList;
            }

            /**
             * An empty JSON array and a missing key look the same to callers: both give a list of
             * size 0.
             */
            public List<ContentDetailsItem> getContentList() {
                if (contentList == null) {
                    return new ArrayList<>();
                }
                return contentList;
            }
        }
    }
}
