/*
 * Query fields for one page of subscription plans. It repeats the keys and defaults of BaseInput
 * instead of extending it, and adds country, account type and device type. Only countryCode, limit
 * and deviceType have setters, so the placeholders, "en", page 1 and account type 3 stay the same
 * for every request.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * limit and offset go out as per_page and page; offset 1 is the first page.
 */
public class SubscriptionPlansInput {
    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    @SerializedName("country_code")
    private String countryCode = "US";
    @SerializedName("language_code")
    private String languageCode = "en";
    /**
     * offset has no setter, so every request asks for page 1; for example, setLimit(20) gives the
     * first 20 plans.
     */
    @SerializedName("page")
    private int offset = 1;
    @SerializedName("per_page")
    private int limit = 10;
    @SerializedName("account_type")
    private int accountType = 3;
    /**
     * Starts at 0 until setDeviceType runs.
     */
    @SerializedName("device_type")
    private int deviceType;

    public String getAppToken() {
        return appToken;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public int getOffset() {
        return offset;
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

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }
}
