/*
 * Models a paged favourites response. Gson fills data.favouriteContentList with the
 * content_favourite_list items and a page_info block. Callers walk getData, then
 * getFavouriteContentList, then its getters. getData and the two innermost getters return fresh
 * defaults for null fields, but getFavouriteContentList does not.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.FavouriteContent;
import com.selmeto.tvapi.data.PageInfo;

import java.util.ArrayList;
import java.util.List;

public class FavouriteContentResponse extends BaseResponse {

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

        @SerializedName("favouriteContentList")
        private FavouriteContentList favouriteContentList;

        /**
         * Returns null when favouriteContentList was absent, including on the fallback Data from
         * getData, so check it before calling its getters.
         */
        public FavouriteContentList getFavouriteContentList() {
            return favouriteContentList;
        }

        public void setFavouriteContentList(FavouriteContentList favouriteContentList) {
            this.favouriteContentList = favouriteContentList;
        }

        public class FavouriteContentList {

            @SerializedName("content_favourite_list")
            private List<FavouriteContent> favouriteContents;

            @SerializedName("page_info")
            private PageInfo pageInfo;

            public PageInfo getPageInfo() {
                if (pageInfo != null) {
                    return pageInfo;
                }
                // A new default PageInfo is built on every call while the field is null, and it is
                // never assigned back.
                return new PageInfo();
            }

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            public List<FavouriteContent> getFavouriteContents() {
                if (favouriteContents == null) {
                    // The empty fallback list is not stored, so items added to it are lost, and an
                    // unset list reads as empty rather than null.
                    return new ArrayList<>();
                }
                return favouriteContents;
            }

            public void setFavouriteContents(List<FavouriteContent> favouriteContents) {
                this.favouriteContents = favouriteContents;
            }
        }
    }

}
