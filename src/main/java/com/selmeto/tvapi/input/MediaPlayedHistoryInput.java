/*
 * Holds a paged query keyed for Gson by @SerializedName. It carries the app_token, product_key and
 * store_key trio, locale, user and profile identifiers, a maturity rating uuid and minimum age,
 * page size and page number, and an optional media type. Every field except media_type starts with
 * a literal default, so a bare instance already carries all the other keys.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class MediaPlayedHistoryInput {


    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    @SerializedName("language_code")
    private String languageCode = "en";
    @SerializedName("country_code")
    private String countryCode = "US";

    @SerializedName("user_uuid")
    private String userUUID = ":me";
    @SerializedName("profile_uuid")
    private String profileUuid = ":profile_uuid";
    /**
     * The minimum age is a String, not a number, so it is written as JSON text. Its default is a
     * colon-prefixed literal rather than an age.
     */
    @SerializedName("maturity_rating_uuid")
    private String maturityRatingUuid = ":maturity_rating_uuid";
    @SerializedName("maturity_rating_min_age")
    private String maturityRatingMinAge = ":maturity_rating_min_age";

    /**
     * The Java names do not match the JSON keys: limit is sent as per_page and offset as page.
     * offset therefore holds a page number starting at 1, not a count of skipped rows. For
     * example, setLimit(20) with setOffset(3) sends per_page 20 and page 3. Neither setter rejects
     * zero or negative values.
     */
    @SerializedName("per_page")
    private int limit = 10;
    @SerializedName("page")
    private int offset = 1;
    /**
     * Unlike the int media_type in MediaLogInput, this is a String and starts null, so a default
     * Gson omits the key until setMediaType is called.
     */
    @SerializedName("media_type")
    private String mediaType;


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

    public String getProfileUuid() {
        return profileUuid;
    }

    public void setProfileUuid(String profileUuid) {
        this.profileUuid = profileUuid;
    }

    public String getMaturityRatingMinAge() {
        return maturityRatingMinAge;
    }

    public void setMaturityRatingMinAge(String maturityRatingMinAge) {
        this.maturityRatingMinAge = maturityRatingMinAge;
    }

    public String getMaturityRatingUuid() {
        return maturityRatingUuid;
    }

    public void setMaturityRatingUuid(String maturityRatingUuid) {
        this.maturityRatingUuid = maturityRatingUuid;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
