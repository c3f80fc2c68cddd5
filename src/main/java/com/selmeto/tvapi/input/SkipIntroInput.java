/*
 * Carries a content identifier and a user identifier, plus credential fields, for a skip-intro
 * request, each mapped to a Gson key. Every field except contentUUID starts with a colon-prefixed
 * literal, so contentUUID is the only field left null on a new instance.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class SkipIntroInput {

    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    @SerializedName("content_uuid")
    private String contentUUID;
    /**
     * Written as user_uuid, and stays ":me" unless it is replaced through setUserUUID.
     */
    @SerializedName("user_uuid")
    private String userUUID = ":me";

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

    public String getUserUUID() {
        return userUUID;
    }

    public void setUserUUID(String userUUID) {
        this.userUUID = userUUID;
    }
}
