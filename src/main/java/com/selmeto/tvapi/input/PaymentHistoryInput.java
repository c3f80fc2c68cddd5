/*
 * Holds a paged request keyed for Gson: the app_token, product_key and store_key trio, user_uuid,
 * language_code, and page size and number. Its fields and defaults match MyPlansInput, so the two
 * produce the same JSON shape.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryInput {
    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";

    @SerializedName("user_uuid")
    private String userUUID = ":me";
    @SerializedName("language_code")
    private String languageCode = "en";

    /**
     * As elsewhere in this package, limit is serialized as per_page and offset as page. The
     * defaults give per_page 10 and page 1, and setOffset(4) moves to page 4 without changing the
     * page size. No bounds are checked, so 0 or negative values are sent as given.
     */
    @SerializedName("per_page")
    private int limit = 10;
    @SerializedName("page")
    private int offset = 1;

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

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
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
}
