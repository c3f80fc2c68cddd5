/*
 * Holds five string values that Gson writes under the keys app_token, product_key, store_key,
 * user_uuid and country_code. Every field starts with a literal value, so an instance used with no
 * setter calls still carries all five keys. Each setter overwrites exactly one field and checks
 * nothing.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class IsSubscriptionEnabledInput {
    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";

    @SerializedName("user_uuid")
    private String userUUID = ":me";
    @SerializedName("country_code")
    private String country_code = "US";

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

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }

    public String getCountry_code() {
        return country_code;
    }

    public void setCountry_code(String country_code) {
        this.country_code = country_code;
    }
}
