/*
 * Describes a request that stores a subtitle language for a user, serialized by Gson under each
 * field's annotated key. Defaults cover the credential fields, the "en" language, the user ":me"
 * and a playedFrom of 1. On a new instance only the subtitle code is left null.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class RememberSubtitleInput {

    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    /**
     * There are two language fields. This one is written as language_code and stays "en" by
     * default, while subLangCode is written as lang_code and starts null.
     */
    @SerializedName("language_code")
    private String languageCode = "en";
    @SerializedName("user_uuid")
    private String userUUID = ":me";
    @SerializedName("lang_code")
    private String subLangCode;
    /**
     * Starts at 1 and is sent as whatever int is set, since no range is checked.
     */
    @SerializedName("played_from")
    private int playedFrom = 1;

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

    public String getSubLangCode() {
        return subLangCode;
    }

    public void setSubLangCode(String subLangCode) {
        this.subLangCode = subLangCode;
    }

    public int getPlayedFrom() {
        return playedFrom;
    }

    public void setPlayedFrom(int playedFrom) {
        this.playedFrom = playedFrom;
    }
}
