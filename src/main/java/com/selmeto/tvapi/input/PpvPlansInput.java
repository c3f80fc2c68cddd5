/*
 * Holds the request parameters for a pay-per-view plans query, and Gson writes each field under
 * its annotated key. A new instance already carries defaults: colon-prefixed literals for the
 * credential fields, English, US, page 1 of 10 items, account type 3 and not subscribed. The
 * caller therefore usually sets only the content identifier and device type. The class has plain
 * getters and setters and checks no value.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class PpvPlansInput {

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
     * Despite the field name, this value is written as the page number, not an item offset, so the
     * defaults ask for page 1 holding up to 10 entries.
     */
    @SerializedName("page")
    private int offset = 1;
    @SerializedName("per_page")
    private int limit = 10;
    /**
     * Has no default and stays null until set. A Gson instance built with default settings leaves
     * null fields out of its output.
     */
    @SerializedName("content_uuid")
    private String contentUUID;
    @SerializedName("account_type")
    private int accountType = 3;
    @SerializedName("is_subscribed")
    private boolean isSubscribed = false;
    /**
     * Has no initializer, so it is 0 until setDeviceType is called.
     */
    @SerializedName("device_type")
    private int deviceType;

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

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setSubscribed(boolean subscribed) {
        isSubscribed = subscribed;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
