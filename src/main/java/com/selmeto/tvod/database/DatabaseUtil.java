/*
 * Constant keys for cached API rows: a UUID value paired with an API name identifies one stored
 * response.
 */
package com.selmeto.tvod.database;

public class DatabaseUtil {
    
    public static final String UUID_FEATURED_CONTENT_LIST = "0", UUID_CATEGORY_LIST = "1",
            UUID_CONTENT_LIST = "2", UUID_USER_CONTENT_LIST = "3";

    /**
     * Used as the lookup name alongside a UUID, so changing a value makes rows saved under the old
     * one unreachable.
     */
    public static final String API_NAME_FEATURED_CONTENT_LIST = "featuredContentList",
            API_NAME_GET_CONFIG = "getconfig", API_NAME_CATEGORY_LIST = "categoryList",
            API_NAME_CHILD_LIST = "childList",
            API_NAME_CONTENT_LIST = "contentList", API_NAME_CAST_LIST = "castList",
            API_NAME_CONTENT_DETAILS = "contentDetails", API_NAME_MEDIA_PLAYED_HISTORY = "mediaPlayedHistory",
            API_NAME_FEATURED_CONTENT_DETAILS = "featuredContentDetails", API_NAME_CATEGORY_CONTENT_LIST = "categoryContentList",
            API_NAME_FAVOURITE_CONTENT_LIST = "favouriteContentList";
}
