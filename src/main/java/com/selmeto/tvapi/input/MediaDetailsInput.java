/*
 * Collects the app_token, product_key and store_key trio, the locale fields language_code and
 * country_code, a numeric content_type, and identifiers for content, user, profile and device,
 * each keyed for Gson by @SerializedName. Most fields start with literal defaults. Only
 * content_uuid and device_unique_id have none, so they stay null until set. Passing null to any
 * setter also clears that field's default, and with a default Gson the key then drops out of the
 * JSON.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class MediaDetailsInput {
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
    /**
     * Kept as an int, so Gson writes content_type as a JSON number rather than a string. The value
     * 1 is sent unless setContentType changes it.
     */
    @SerializedName("content_type")
    private int contentType = 1;
    /**
     * No default, like device_unique_id. A default Gson omits content_uuid from the JSON until
     * setContentUUID stores a value.
     */
    @SerializedName("content_uuid")
    private String contentUUID;

    /**
     * user_uuid and profile_uuid start from literals. They are sent as written when no setter
     * runs, and setting them to null removes them from default Gson output.
     */
    @SerializedName("user_uuid")
    private String userUUID = ":me";
    @SerializedName("profile_uuid")
    private String profileUuid = ":profile_uuid";
    @SerializedName("device_unique_id")
    private String deviceUniqueId;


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

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getProfileUuid() {
        return profileUuid;
    }

    public void setProfileUuid(String profileUuid) {
        this.profileUuid = profileUuid;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }
}
