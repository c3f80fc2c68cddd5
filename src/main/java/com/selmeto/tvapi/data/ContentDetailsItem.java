/*
 * Holds one content entry as parsed from JSON through Gson's SerializedName keys, plus three
 * public fields (categoryItem, sectionItem, isViewMore) that the view-more factory methods set.
 * Numeric flags and counts are stored as Object so a JSON value of any type can be read. Each int
 * getter converts a Number with intValue and falls back to 0 for anything else. Nested objects and
 * lists come back as fresh empty instances when absent, so callers can chain calls without null
 * checks, but anything written into such a fallback is not kept. Custom field lookups go through
 * getCustomFields and either return the first case-insensitive match or gather several values by
 * exact name.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContentDetailsItem {

    /**
     * Set by buildViewMoreItem(CategoryItem) in this class; stays null on other items unless
     * assigned directly.
     */
    public CategoryItem categoryItem;
    public FeaturedSectionItem sectionItem;
    /**
     * True marks a placeholder built by buildViewMoreItem rather than real content; on such items
     * every content field keeps its default.
     */
    public boolean isViewMore;
    @SerializedName("app_token")
    private String appToken = "";
    @SerializedName("product_key")
    private String productKey = "";
    @SerializedName("store_key")
    private String storeKey = "";
    @SerializedName("content_uuid")
    private String contentUUID = "";
    @SerializedName("content_name")
    private String contentName = "";
    @SerializedName("content_desc")
    private String contentDesc = "";
    @SerializedName("content_permalink")
    private String contentPermalink = "";
    @SerializedName("content_app_poster_uuid")
    private String contentAppPosterUUID = "";
    @SerializedName("content_episode")
    private String contentEpisode = "";
    @SerializedName("content_search_tag")
    private String contentSearchTag = "";
    @SerializedName("root_parent_uuid")
    private String rootParentUUID = "";
    @SerializedName("content_parent_uuid")
    private String contentParentUUID = "";
    @SerializedName("content_template_uuid")
    private String contentTemplateUUID = "";
    @SerializedName("tags")
    private String tags = "";
    @SerializedName("content_category_uuid")
    private String contentCategoryUUID = "";
    @SerializedName("content_banner_uuid")
    private String contentBannerUUID = "";
    @SerializedName("content_user_uuid")
    private String contentUserUUID = "";
    @SerializedName("content_trailer_uuid")
    private String contentTrailerUUID = "";
    @SerializedName("content_asset_uuid")
    private String contentAssetUUID = "";
    @SerializedName("content_season")
    private String contentSeason = "";
    @SerializedName("content_poster_uuid")
    private String contentPosterUUID = "";
    @SerializedName("content_cast_uuid")
    private String contentCastUUID;
    @SerializedName("content_subcategory_uuid")
    private String contentSubcategoryUUID;
    @SerializedName("no_of_child_content")
    private Object noOfChildContent;
    @SerializedName("structure_uuid")
    private String structureUUID;
    @SerializedName("is_playlist")
    private Object isPlaylist = 0;
    @SerializedName("content_asset_type")
    private Object contentAssetType = 0;
    @SerializedName("is_parent")
    private Object isParent = 0;
    @SerializedName("content_level")
    private Object contentLevel = 0;
    @SerializedName("content_accessibility")
    private Object contentAccessibility = 0;
    @SerializedName("is_favourite")
    private Object isFavourite = 0;
    @SerializedName("like_status")
    private Object likeStatus = 0;
    @SerializedName("total_likes_count")
    private Object totalLikesCount = 0;
    @SerializedName("total_dislikes_count")
    private Object totalDislikesCount = 0;
    @SerializedName("is_encoded")
    private Object isEncoded = 0;
    @SerializedName("posters")
    private PosterDetails posterDetails;
    @SerializedName("banners")
    private BannerDetails bannerDetails;
    @SerializedName("video_details")
    private ContentMediaDetails videoDetails;
    @SerializedName("audio_details")
    private ContentMediaDetails audioDetails;
    @SerializedName("trailer_details")
    private ContentMediaDetails trailerDetails;
    @SerializedName("cast_details")
    private List<CastDetailsItem> castDetails;
    @SerializedName("playlist_content_list")
    private List<ContentDetailsItem> playListContents;
    @SerializedName("content_created_by")
    private String contentCreatedBy;
    @SerializedName("is_free_content")
    private boolean isFreeContent;
    @SerializedName("maturity_rating")
    private String maturityRating;
    @SerializedName("user_type")
    private String userType;
    @SerializedName("categories")
    private List<CategoryItem> categoryItems;
    @SerializedName("content_epg_details")
    private EpgData epgData;
    @SerializedName("custom_field_data")
    private List<CustomField> customFields;

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public String getContentPermalink() {
        return contentPermalink;
    }

    public void setContentPermalink(String contentPermalink) {
        this.contentPermalink = contentPermalink;
    }

    public String getContentAppPosterUUID() {
        return contentAppPosterUUID;
    }

    public void setContentAppPosterUUID(String contentAppPosterUUID) {
        this.contentAppPosterUUID = contentAppPosterUUID;
    }

    public String getContentEpisode() {
        return contentEpisode;
    }

    public void setContentEpisode(String contentEpisode) {
        this.contentEpisode = contentEpisode;
    }

    public String getContentSearchTag() {
        return contentSearchTag;
    }

    public void setContentSearchTag(String contentSearchTag) {
        this.contentSearchTag = contentSearchTag;
    }

    public String getRootParentUUID() {
        return rootParentUUID;
    }

    public void setRootParentUUID(String rootParentUUID) {
        this.rootParentUUID = rootParentUUID;
    }

    public String getContentParentUUID() {
        return contentParentUUID;
    }

    public void setContentParentUUID(String contentParentUUID) {
        this.contentParentUUID = contentParentUUID;
    }

    public String getContentTemplateUUID() {
        return contentTemplateUUID;
    }

    public void setContentTemplateUUID(String contentTemplateUUID) {
        this.contentTemplateUUID = contentTemplateUUID;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getContentCategoryUUID() {
        return contentCategoryUUID;
    }

    public void setContentCategoryUUID(String contentCategoryUUID) {
        this.contentCategoryUUID = contentCategoryUUID;
    }

    public String getContentBannerUUID() {
        return contentBannerUUID;
    }

    public void setContentBannerUUID(String contentBannerUUID) {
        this.contentBannerUUID = contentBannerUUID;
    }

    public String getContentUserUUID() {
        return contentUserUUID;
    }

    public void setContentUserUUID(String contentUserUUID) {
        this.contentUserUUID = contentUserUUID;
    }

    public String getContentTrailerUUID() {
        return contentTrailerUUID;
    }

    public void setContentTrailerUUID(String contentTrailerUUID) {
        this.contentTrailerUUID = contentTrailerUUID;
    }

    public String getContentAssetUUID() {
        return contentAssetUUID;
    }

    public void setContentAssetUUID(String contentAssetUUID) {
        this.contentAssetUUID = contentAssetUUID;
    }

    public String getContentSeason() {
        return contentSeason;
    }

    public void setContentSeason(String contentSeason) {
        this.contentSeason = contentSeason;
    }

    public String getContentPosterUUID() {
        return contentPosterUUID;
    }

    public void setContentPosterUUID(String contentPosterUUID) {
        this.contentPosterUUID = contentPosterUUID;
    }

    public String getContentCastUUID() {
        return contentCastUUID;
    }

    public void setContentCastUUID(String contentCastUUID) {
        this.contentCastUUID = contentCastUUID;
    }

    public String getContentSubcategoryUUID() {
        return contentSubcategoryUUID;
    }

    public void setContentSubcategoryUUID(String contentSubcategoryUUID) {
        this.contentSubcategoryUUID = contentSubcategoryUUID;
    }

    /**
     * Returns intValue of a Number, truncating toward zero (2.9 gives 2); null, a string such as
     * "3", or any other type gives 0.
     */
    public int getNoOfChildContent() {
        if (noOfChildContent instanceof Number) {
            return ((Number) noOfChildContent).intValue();
        } else {
            return 0;
        }
    }

    public void setNoOfChildContent(int noOfChildContent) {
        // Autoboxes to Integer, which passes the Number check in the getter and reads back
        // unchanged.
        this.noOfChildContent = noOfChildContent;
    }

    public String getStructureUUID() {
        return structureUUID;
    }

    public void setStructureUUID(String structureUUID) {
        this.structureUUID = structureUUID;
    }

    /**
     * Same conversion as getNoOfChildContent: a flag sent as the JSON string "1" is not a Number
     * and reads as 0, so it is seen as off.
     */
    public int getIsPlaylist() {
        if (isPlaylist instanceof Number) {
            return ((Number) isPlaylist).intValue();
        } else {
            return 0;
        }
    }

    public void setIsPlaylist(int isPlaylist) {
        this.isPlaylist = isPlaylist;
    }

    public int getContentAssetType() {
        if (contentAssetType instanceof Number) {
            return ((Number) contentAssetType).intValue();
        } else {
            return 0;
        }
    }

    public void setContentAssetType(int contentAssetType) {
        this.contentAssetType = contentAssetType;
    }

    public int getIsParent() {
        if (isParent instanceof Number) {
            return ((Number) isParent).intValue();
        } else {
            return 0;
        }
    }

    public void setIsParent(int isParent) {
        this.isParent = isParent;
    }

    public int getContentLevel() {
        if (contentLevel instanceof Number) {
            return ((Number) contentLevel).intValue();
        } else {
            return 0;
        }
    }

    public void setContentLevel(int contentLevel) {
        this.contentLevel = contentLevel;
    }

    public int getContentAccessibility() {
        if (contentAccessibility instanceof Number) {
            return ((Number) contentAccessibility).intValue();
        } else {
            return 0;
        }
    }

    public void setContentAccessibility(int contentAccessibility) {
        this.contentAccessibility = contentAccessibility;
    }

    public int getIsFavourite() {
        if (isFavourite instanceof Number) {
            return ((Number) isFavourite).intValue();
        } else {
            return 0;
        }
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public int getLikeStatus() {
        if (likeStatus instanceof Number) {
            return ((Number) likeStatus).intValue();
        } else {
            return 0;
        }
    }

    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public int getTotalLikesCount() {
        if (totalLikesCount instanceof Number) {
            return ((Number) totalLikesCount).intValue();
        } else {
            return 0;
        }
    }

    public void setTotalLikesCount(int totalLikesCount) {
        this.totalLikesCount = totalLikesCount;
    }

    public int getTotalDislikesCount() {
        if (totalDislikesCount instanceof Number) {
            return ((Number) totalDislikesCount).intValue();
        } else {
            return 0;
        }
    }

    public int getIsEncoded() {
        if (isEncoded instanceof Number) {
            return ((Number) isEncoded).intValue();
        } else {
            return 0;
        }
    }

    public void setIsEncoded(int isEncoded) {
        this.isEncoded = isEncoded;
    }

    /**
     * Stores an Integer that getTotalDislikesCount reads back unchanged.
     */
    public void setTotalDislikesCount(int totalDislikesCount) {
        this.totalDislikesCount = totalDislikesCount;
    }

    /**
     * Returns a new empty PosterDetails on each call while the field is null, without storing it,
     * so changes made to the returned object are lost; call setPosterDetails to keep them.
     */
    public PosterDetails getPosterDetails() {
        if (posterDetails != null)
            return posterDetails;
        else
            return new PosterDetails();
    }

    public void setPosterDetails(PosterDetails posterDetails) {
        this.posterDetails = posterDetails;
    }

    /**
     * Same fallback as getPosterDetails: a fresh, unstored BannerDetails on every call.
     */
    public BannerDetails getBannerDetails() {
        if (bannerDetails != null)
            return bannerDetails;
        else
            return new BannerDetails();
    }

    public void setBannerDetails(BannerDetails bannerDetails) {
        this.bannerDetails = bannerDetails;
    }

    /**
     * The video, audio and trailer getters share this pattern. Each returns a new
     * ContentMediaDetails, with empty strings and zero numeric fields, when the JSON had no such
     * object.
     */
    public ContentMediaDetails getVideoDetails() {
        if (videoDetails != null)
            return videoDetails;
        else
            return new ContentMediaDetails();
    }

    public void setVideoDetails(ContentMediaDetails videoDetails) {
        this.videoDetails = videoDetails;
    }

    public ContentMediaDetails getAudioDetails() {
        if (audioDetails != null)
            return audioDetails;
        else
            return new ContentMediaDetails();
    }

    public void setAudioDetails(ContentMediaDetails audioDetails) {
        this.audioDetails = audioDetails;
    }

    public ContentMediaDetails getTrailerDetails() {
        if (trailerDetails != null)
            return trailerDetails;
        else
            return new ContentMediaDetails();
    }

    public void setTrailerDetails(ContentMediaDetails trailerDetails) {
        this.trailerDetails = trailerDetails;
    }

    /**
     * Returns a new ArrayList when null; adding to it does not change this item, because the list
     * is never assigned back to the field.
     */
    public List<CastDetailsItem> getCastDetails() {
        if (castDetails != null)
            return castDetails;
        else
            return new ArrayList<>();
    }

    public void setCastDetails(List<CastDetailsItem> castDetails) {
        this.castDetails = castDetails;
    }

    /**
     * Nested items of the same type, each of which may carry its own playlist; the same unstored
     * empty-list fallback applies.
     */
    public List<ContentDetailsItem> getPlayListContents() {
        if (playListContents != null)
            return playListContents;
        else
            return new ArrayList<>();
    }

    public void setPlayListContents(List<ContentDetailsItem> playListContents) {
        this.playListContents = playListContents;
    }

    /**
     * Unlike the other fallbacks, this one writes "" back into the field, so after the first call
     * the stored value is no longer null.
     */
    public String getContentCreatedBy() {
        if (contentCreatedBy == null)
            contentCreatedBy = "";
        return contentCreatedBy;
    }

    public void setContentCreatedBy(String contentCreatedBy) {
        this.contentCreatedBy = contentCreatedBy;
    }

    public boolean isFreeContent() {
        return isFreeContent;
    }

    public void setFreeContent(boolean freeContent) {
        isFreeContent = freeContent;
    }

    /**
     * May return null when the JSON lacked the key, since the field has no default.
     */
    public String getMaturityRating() {
        return maturityRating;
    }

    public void setMaturityRating(String maturityRating) {
        this.maturityRating = maturityRating;
    }

    /**
     * Can return null for the same reason as getMaturityRating.
     */
    public String getUserType() {
        return userType;
    }

    public List<CategoryItem> getCategoryItems() {
        if (categoryItems != null)
            return categoryItems;
        else
            return new ArrayList<>();
    }

    public void setCategoryItems(List<CategoryItem> categoryItems) {
        this.categoryItems = categoryItems;
    }

    public EpgData getEpgData() {
        return epgData;
    }

    public void setEpgData(EpgData epgData) {
        this.epgData = epgData;
    }

    public List<CustomField> getCustomFields() {
        if (customFields != null)
            return customFields;
        else
            return new ArrayList<>();
    }

    public void setCustomFields(List<CustomField> customFields) {
        this.customFields = customFields;
    }

    /**
     * Scans custom fields in list order and returns the value of the first whose name matches
     * customFieldKey ignoring case; for example, the key "genre" matches a field named "Genre".
     * Returns null when nothing matches or the list is empty or absent.
     */
    public String getCustomMetadata(String customFieldKey) {
        // getCustomFields never returns null, so this check only skips the loop early.
        if (!getCustomFields().isEmpty()) {
            for (CustomField field : getCustomFields()) {
                if (field.getCustomFieldName().equalsIgnoreCase(customFieldKey))
                    return field.getCustomFieldValue();
            }
        }
        return null;
    }

    /**
     * Collects values for the requested names in the order asked, skipping names with no entry or
     * an empty value. Names match exactly here, case included. Example: fields genre=Drama and
     * year="" with keys ("year", "genre", "Genre") give ["Drama"]. A key passed twice adds its
     * value twice.
     */
    public List<String> getCustomMetadata(String... customFields) {
        List<String> customFieldList = new ArrayList<>();

        if (!getCustomFields().isEmpty()) {

            //convert the custom field list to a hash map
            HashMap<String, String> customFieldMap = new HashMap<>();
            for (CustomField field : getCustomFields()) {
                // A later field with the same name replaces an earlier one in the map, so
                // duplicates resolve to the last value, whereas the single-key lookup returns the
                // first.
                customFieldMap.put(field.getCustomFieldName(), field.getCustomFieldValue());
            }

            //map the required fields from the json.
            for (String key : customFields) {
                if (customFieldMap.get(key) != null && !customFieldMap.get(key).isEmpty())
                    customFieldList.add(customFieldMap.get(key));
            }
        }
        // Never null; empty when no requested key had a non-empty value.
        return customFieldList;
    }


    /**
     * Builds a placeholder entry tied to a featured section; only sectionItem and isViewMore are
     * set, and every content field keeps its default.
     */
    public static ContentDetailsItem buildViewMoreItem(FeaturedSectionItem sectionItem) {
        ContentDetailsItem contentItem = new ContentDetailsItem();
        contentItem.sectionItem = sectionItem;
        contentItem.isViewMore = true;
        return contentItem;
    }

    /**
     * Same placeholder as above, but tied to a category through categoryItem.
     */
    public static ContentDetailsItem buildViewMoreItem(CategoryItem categoryItem) {
        ContentDetailsItem contentItem = new ContentDetailsItem();
        contentItem.categoryItem = categoryItem;
        contentItem.isViewMore = true;
        return contentItem;
    }


}
