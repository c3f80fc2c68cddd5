/*
 * Lists bare names, without an extension, that look like base names of query field files. Util's
 * asset readers append .txt to the name they are given before opening it, so a value passed there
 * must match the asset's file name exactly. Constant names and values often differ, so locate an
 * asset by the value, not by the constant's name.
 */
package com.selmeto.tvapi.util;

public class QueryFileNames {
    /**
     * GetConfig and SkipIntroDetails begin with a capital letter, while most other values begin in
     * lowercase.
     */
    public static final String GetConfig_FileName = "GetConfig";
    public static final String GetCategories_FileName = "categoryList";
    public static final String ContentList_FileName = "contentList";
    public static final String GetMediaDetails_FileName = "getMediaDetails";
    public static final String GetTrailerDetails_FileName = "getTrailerDetails";
    public static final String GetSearchData_FileName = "getSearchData";
    public static final String GetUserDetails_FileName = "getUserDetails";
    public static final String cancellationReasons_Reasons_FileName = "cancellationReasons";
    public static final String myPlans_FileName = "myPlans";
    public static final String GetFavorites_FileName = "getFavorites";
    public static final String GetMediaPlayedHistory_FileName = "getMediaPlayedHistory";
    public static final String CategoryContentList_FileName = "categoryContentList";
    public static final String FeaturedContent_FileName = "getFeatureContents";
    public static final String paymentHistory_FileName = "paymentHistory";
    /**
     * Lacks the _FileName suffix the other constants carry, but holds a value of the same kind.
     */
    public static final String maturityRating = "maturityRating";
    /**
     * The value is cards, not card_list.
     */
    public static final String card_list_FileName = "cards";
    public static final String GetRelatedContent_FileName = "relatedContent";
    public static final String getFooterMenu_FileName = "getFooterMenu";
    public static final String subscriptionPlans_FileName = "subscriptionPlans";
    public static final String IsSubscription_Enabled_FileName = "isSubscriptionEnabled";
    public static final String ppvPlans_FileName = "ppvPlans";
    public static final String ChildList_FileName = "childList";
    public static final String SkipIntroDetails_FileName = "SkipIntroDetails";
    public static final String getNotificationLists_FileName = "getNotificationLists";
    public static final String getLanguageList_FileName = "getLanguageList";
    public static final String getUnreadNotification_FileName = "getUnreadNotification";
    /**
     * The value is isAuthorized, without the Content in the constant's name.
     */
    public static final String isContentAuthorized_FileName = "isAuthorized";
    public static final String GetMediaQueue_FileName = "getMediaQueue";
    public static final String ContentSettings_FileName = "contentSettings";
    public static final String CastList_FileName = "castList";
}
