/*
 * Maps a reply listing categories at data.categoryContentList.categories, with a getter at every
 * level that substitutes a new empty object or list for a null field. getParentCategoryItem walks
 * the same chain and returns the first category, or a new empty CategoryItem when the list is
 * empty or any level is missing.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response Class for fetching Contents under specific Category
 */
public class CategoryContentListOutput extends BaseResponse {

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

    /**
     * Walks the chain twice, and on a missing level each walk builds its own empty object, so both
     * agree that the size is 0. Example: three categories give the one at index 0, while none
     * gives a blank CategoryItem rather than an IndexOutOfBoundsException.
     */
    public CategoryItem getParentCategoryItem() {
        if (getData().getCategoryContentData().getCategories().size() > 0) {
            return getData().getCategoryContentData().getCategories().get(0);
        }
        return new CategoryItem();
    }

    public class Data {


        @SerializedName("categoryContentList")
        private CategoryContentList categoryContentList;

        public void setCategoryContentData(CategoryContentList categoryContentData) {
            this.categoryContentList = categoryContentData;
        }

        public CategoryContentList getCategoryContentData() {
            if (categoryContentList == null) {
                return new CategoryContentList();
            }
            return categoryContentList;
        }

        public class CategoryContentList {
            @SerializedName("categories")
            private List<CategoryItem> categories;

            public void setCategories(List<CategoryItem> categories) {
                this.categories = categories;
            }

            public List<CategoryItem> getCategories() {
                if (categories == null) {
                    return new ArrayList<>();
                }
                return categories;
            }
        }
    }
}
