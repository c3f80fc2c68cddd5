/*
 * Maps a paged category listing where data.categoryList holds both page_info and category_list.
 * Each getter on the path returns a new empty object or list when its field is null, so callers
 * can read paging details and items without null checks. Substitutes are created per call and
 * never stored, so setting values on them leaves this response unchanged.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CategoryItem;
import com.selmeto.tvapi.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response class for fetching category list
 */
public class CategoryListOutput extends BaseResponse {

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

        @SerializedName("categoryList")
        private CategoryData categoryData;

        public void setCategoryData(CategoryData categoryData) {
            this.categoryData = categoryData;
        }

        public CategoryData getCategoryData() {
            if (categoryData == null) {
                return new CategoryData();
            }
            return categoryData;
        }

        public class CategoryData {

            @SerializedName("page_info")
            private PageInfo pageInfo;

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            /**
             * Same fallback as the other getters with the test inverted: a stored PageInfo is
             * returned, otherwise a new empty one.
             */
            public PageInfo getPageInfo() {
                if (pageInfo != null) {
                    return pageInfo;
                }
                return new PageInfo();
            }

            @SerializedName("category_list")
            private List<CategoryItem> categoryItems;

            public void setCategoryItems(List<CategoryItem> categoryItems) {
                this.categoryItems = categoryItems;
            }

            /**
             * An empty category_list array and a missing key both reach callers as an empty list.
             */
            public List<CategoryItem> getCategoryItems() {
                if (categoryItems == null) {
                    return new ArrayList<>();
                }
                return categoryItems;
            }
        }


    }

}
