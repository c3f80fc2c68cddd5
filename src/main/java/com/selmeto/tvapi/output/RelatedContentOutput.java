/*
 * Maps the related content reply: data, then relatedContentList. That holds page_info with a
 * total_count, and related_content_list, an array of groups that each carry a content_list of
 * ContentDetailsItem. It declares its own nested PageInfo rather than importing a shared one. The
 * getters down to getRelatedContentData and getPageInfo fall back to new empty objects, but
 * getContentList in each group returns null when content_list is absent.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ContentDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class RelatedContentOutput extends BaseResponse {


    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null)
            return new Data();
        return data;
    }

    public class Data {

        @SerializedName("relatedContentList")
        private RelatedContentListData relatedContentListData;

        public RelatedContentListData getRelatedContentListData() {
            if (relatedContentListData == null)
                return new RelatedContentListData();
            return relatedContentListData;
        }

        public void setRelatedContentListData(RelatedContentListData relatedContentListData) {
            this.relatedContentListData = relatedContentListData;
        }

        public class RelatedContentListData {

            @SerializedName("page_info")
            private PageInfo pageInfo;

            public class PageInfo {
                @SerializedName("total_count")
                private int totalCount;

                /**
                 * Primitive int, so a missing total_count, or a fallback PageInfo, reads as 0.
                 */
                public int getTotalCount() {
                    return totalCount;
                }
            }

            @SerializedName("related_content_list")
            private List<RelatedContentData> relatedContentData;

            /**
             * Returns a fresh empty list, not stored, when related_content_list is missing.
             */
            public List<RelatedContentData> getRelatedContentData() {
                if (relatedContentData == null) return new ArrayList<>();
                return relatedContentData;
            }

            public PageInfo getPageInfo() {
                if (pageInfo == null)
                    return new PageInfo();
                return pageInfo;
            }

            public class RelatedContentData {

                @SerializedName("content_list")
                private List<ContentDetailsItem> contentList;

                /**
                 * No fallback here, so check for null before iterating.
                 */
                public List<ContentDetailsItem> getContentList() {
                    return contentList;
                }
            }

        }
    }
}
