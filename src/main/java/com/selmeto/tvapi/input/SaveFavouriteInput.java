/*
 * Represents a request to set one content item's favourite state for an end user, with Gson keys
 * on every field but one. The credentials, language and end user default to fixed literals, so on
 * a new instance only the content identifier and the favourite flag are left for the caller.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class SaveFavouriteInput {

    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    @SerializedName("language_code")
    private String languageCode = "en";
    @SerializedName("end_user_uuid")
    private String endUserUUID = ":me";
    @SerializedName("content_uuid")
    private String contentUUID;
    /**
     * An int rather than a boolean that starts at 0. No range is checked, so any value that is set
     * is sent as it is.
     */
    @SerializedName("is_favourite")
    private int isFavourite;
    private String profileUuid = ":profile_uuid";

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

    public String getEndUserUUID() {
        return endUserUUID;
    }

    public void setEndUserUUID(String endUserUUID) {
        this.endUserUUID = endUserUUID;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public int getIsFavourite() {
        return isFavourite;
    }

    public void setIsFavourite(int isFavourite) {
        this.isFavourite = isFavourite;
    }

    public String getProfileUuid() {
        return profileUuid;
    }

    public void setProfileUuid(String profileUuid) {
        this.profileUuid = profileUuid;
    }
}
