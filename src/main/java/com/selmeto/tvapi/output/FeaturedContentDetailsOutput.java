/*
 * Models a paged featured-content response. Gson reads data.featuredContentList into FeaturedData,
 * which holds page_info and the featured_content_list items. Every getter on the path returns a
 * fresh empty object or list when its field is null, so
 * getData().getFeaturedData().getFeaturedSections() never yields null. The fallbacks are not
 * stored, so setters called on them change nothing kept by this response.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.FeaturedSectionItem;
import com.selmeto.tvapi.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class FeaturedContentDetailsOutput extends BaseResponse {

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

            /**
             * The Java field name differs from both its JSON key and its accessor names,
             * getFeaturedSections and setFeaturedSections.
             */
            @SerializedName("featured_content_list")
            private List<FeaturedSectionItem> featureContent;

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            public PageInfo getPageInfo() {
                // A missing page_info yields a default PageInfo whose values come from that
                // class's own initialisation.
                if (pageInfo == null) {
                    return new PageInfo();
                }
                return pageInfo;
            }


            public void setFeaturedSections(List<FeaturedSectionItem> featureContent) {
                this.featureContent = featureContent;
            }

            public List<FeaturedSectionItem> getFeaturedSections() {
                if (featureContent == null) {
                    return new ArrayList<>();
                }
                return featureContent;
            }
        }
    }

}
