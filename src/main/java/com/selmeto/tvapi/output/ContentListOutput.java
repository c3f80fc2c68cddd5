/*
 * Maps a paged content listing where data.contentList holds page_info and content_list, using the
 * same content_list item type as ContentDetailsOutput but adding paging. The item chain is
 * null-safe through fallback getters, while getPageInfo returns the stored value, which may be
 * null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ContentDetailsItem;
import com.selmeto.tvapi.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response Class for fetching Content List
 */
public class ContentListOutput extends BaseResponse {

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

            @SerializedName("page_info")
            private PageInfo pageInfo;

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            /**
             * No fallback: a reply without page_info gives null here, whereas CategoryListOutput
             * substitutes a new PageInfo for the same case.
             */
            public PageInfo getPageInfo() {
                return pageInfo;
            }

            @SerializedName("content_list")
            private List<ContentDetailsItem> contentList;

            public void setContentList(List<ContentDetailsItem> contentList) {
                this.contentList = contentList;
            }

            /**
             * Returns a new empty list for a null field, so a caller iterating the items needs no
             * null check even when paging info is absent.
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
