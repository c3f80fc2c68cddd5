/*
 * Gathers the parameters for fetching content related to a parent item, with paging, an asset-type
 * filter and a maturity rating, each under a Gson key. The credential, user and maturity fields
 * default to colon-prefixed literals. Language and country start null, unlike the other inputs
 * here that default them to "en" and "US". A caller sets the parent identifier and asset type,
 * optionally changes paging, then serializes.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class RelatedContentInput {

    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    /**
     * Both locale fields have no default, so they carry no value unless a setter is called.
     */
    @SerializedName("language_code")
    private String languageCode;
    @SerializedName("country_code")
    private String countryCode;
    /**
     * userUUID and endUserUUID both default to ":me" but are written under separate keys,
     * user_uuid and end_user_uuid. Changing one leaves the other as it was.
     */
    @SerializedName("user_uuid")
    private String userUUID = ":me";
    @SerializedName("parent_uuid")
    private String parentUUID;
    /**
     * These are written as per_page and page. offset holds a page number despite its name, so the
     * defaults ask for the first page of 10 items.
     */
    @SerializedName("per_page")
    private int limit = 10;
    @SerializedName("page")
    private int offset = 1;
    @SerializedName("content_asset_type")
    private String contentAssetType;
    @SerializedName("end_user_uuid")
    private String endUserUUID = ":me";
    @SerializedName("maturity_rating_uuid")
    private String maturityRatingUuid = ":maturity_rating_uuid";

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

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getParentUUID() {
        return parentUUID;
    }

    public void setParentUUID(String parentUUID) {
        this.parentUUID = parentUUID;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getEndUserUUID() {
        return endUserUUID;
    }

    public void setEndUserUUID(String endUserUUID) {
        this.endUserUUID = endUserUUID;
    }

    public String getMaturityRatingUuid() {
        return maturityRatingUuid;
    }

    public void setMaturityRatingUuid(String maturityRatingUuid) {
        this.maturityRatingUuid = maturityRatingUuid;
    }

    public String getContentAssetType() {
        return contentAssetType;
    }

    public void setContentAssetType(String contentAssetType) {
        this.contentAssetType = contentAssetType;
    }
}
