/*
 * Reads a paged play-history response: data.mediaPlayedHistory holds a content_list of
 * ContentDetailsItem entries and a page_info block from which only total_count is read. Every
 * getter on the path from getData to getContentDetailsItems and getPageInfo returns a non-null
 * value, falling back to new, unstored objects or lists.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ContentDetailsItem;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayedHistoryOutput extends BaseResponse {

    /**
     * Initialised eagerly, so a response built with new already has a Data, though its
     * mediaPlayerHistory stays null until Gson fills it.
     */
    @SerializedName("data")
    private Data data = new Data();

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

        @SerializedName("mediaPlayedHistory")
        private MediaPlayedHistory mediaPlayerHistory;

        public MediaPlayedHistory getMediaPlayerHistory() {
            return mediaPlayerHistory == null ? new MediaPlayedHistory() : mediaPlayerHistory;
        }

    }


    /**
     * MediaPlayedHistory uses this nested PageInfo, which reads only total_count, not
     * com.selmeto.tvapi.data.PageInfo.
     */
    public static class PageInfo {
        @SerializedName("total_count")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }


    public class MediaPlayedHistory {

        @SerializedName("page_info")
        private PageInfo pageInfo;

        /**
         * Also starts as an empty list, but a JSON null or the setter can still make it null,
         * which getContentDetailsItems then hides behind a new empty list.
         */
        @SerializedName("content_list")
        private List<ContentDetailsItem> contentDetailsItems = new ArrayList<>();

        public void setContentDetailsItems(List<ContentDetailsItem> contentDetailsItems) {
            this.contentDetailsItems = contentDetailsItems;
        }

        public List<ContentDetailsItem> getContentDetailsItems() {
            if (contentDetailsItems == null) {
                return new ArrayList<>();
            }
            return contentDetailsItems;
        }

        public PageInfo getPageInfo() {
            if (pageInfo == null) {
                return new PageInfo();
            } else {
                return pageInfo;
            }
        }
    }
}
