/*
 * Binds the same JSON shape as the featured content details response, data.featuredContentList
 * holding page_info and featured_content_list, into its own set of inner classes. Each getter from
 * getData down to getFeaturedSections and getPageInfo falls back to a new empty value when its
 * field is null, and none of those fallbacks are stored.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvapi.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class FeaturedContentListOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        // Braceless if: only the return directly below is guarded, so a statement added under it
        // would run unconditionally.
        if (data == null)
            return new Data();
        return data;
    }

    public class Data {

        @SerializedName("featuredContentList")
        private FeaturedData featuredData;

        public void setFeaturedData(FeaturedData featuredData) {
            this.featuredData = featuredData;
        }

        public FeaturedData getFeaturedData() {
            if (featuredData == null) {
                return new FeaturedData();
            }
            return featuredData;
        }

        public class FeaturedData {

            @SerializedName("page_info")
            private PageInfo pageInfo;

            @SerializedName("featured_content_list")
            private List<FeaturedSectionItem> featureContent;

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            public PageInfo getPageInfo() {
                // Same null fallback as the other getters, written as a conditional expression; a
                // new PageInfo is built on every call while the field stays null.
                return pageInfo == null ? new PageInfo() : pageInfo;
            }

            public void setFeaturedSections(List<FeaturedSectionItem> featureContent) {
                this.featureContent = featureContent;
            }

            public List<FeaturedSectionItem> getFeaturedSections() {
                if (featureContent == null){
                    return new ArrayList<>();
                }
                return featureContent;
            }
        }
    }

}
