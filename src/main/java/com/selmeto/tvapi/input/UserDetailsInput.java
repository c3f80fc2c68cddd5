/*
 * Carries the parameters for a user-details request: credentials, language, user and account type,
 * each written by Gson under its annotated key. Every field has a default, so a new instance holds
 * a value in each one before any setter is called.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class UserDetailsInput {

    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    @SerializedName("language_code")
    private String languageCode = "en";
    /**
     * Defaults to the literal ":me".
     */
    @SerializedName("user_uuid")
    private String userUUID = ":me";
    /**
     * Starts at 3, the same value that PpvPlansInput uses. It is a plain int, so any value can be
     * set.
     */
    @SerializedName("account_type")
    private int accountType = 3;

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

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }
}
