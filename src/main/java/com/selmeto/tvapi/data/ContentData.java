/*
 * Wraps one page of content results: the paging details and the ContentDetailsItem list. Each
 * getter substitutes an empty default when its field is null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentData {
    @SerializedName("page_info")
    private PageInfo pageInfo;

    @SerializedName("content_list")
    private List<ContentDetailsItem> contentList;

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    /**
     * The fallback PageInfo is built fresh on each call and never stored, so setting values on it
     * does not change this object.
     */
    public PageInfo getPageInfo() {
        if ( pageInfo != null ) {

            return pageInfo;
        }
        return new PageInfo();
    }

    public void setContentList(List<ContentDetailsItem> contentList) {
        this.contentList = contentList;
    }

    public List<ContentDetailsItem> getContentList() {
        if( contentList == null ) {
            return new ArrayList<>();
        }

        return contentList;
    }
}
