/*
 * Maps a paged child listing where data.childList holds page_info and child_list. getData,
 * getChildData and getChildList substitute new empty objects for null fields, so the item chain is
 * null-free, while getPageInfo has no such fallback.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ChildList;
import com.selmeto.tvapi.data.PageInfo;

/**
 * JSON Response Class for fetching Child List
 */
public class ChildListOutput extends BaseResponse {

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

        @SerializedName("childList")
        private ChildData childData;

        public void setChildData(ChildData childData) {
            this.childData = childData;
        }

        public ChildData getChildData() {
            if (childData == null) {
                return new ChildData();
            }
            return childData;
        }

        public class ChildData {

            @SerializedName("page_info")
            private PageInfo pageInfo;

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            /**
             * Returns null when the reply has no page_info key, unlike the other getters here, so
             * callers must check before reading paging details.
             */
            public PageInfo getPageInfo() {
                return pageInfo;
            }

            /**
             * Typed as the ChildList class rather than a java List, so Gson maps child_list onto
             * whatever shape ChildList declares.
             */
            @SerializedName("child_list")
            private ChildList childList;

            public void setChildList(ChildList childList) {
                this.childList = childList;
            }

            public ChildList getChildList() {
                if (childList == null) {
                    return new ChildList();
                }
                return childList;
            }
        }
    }
}
