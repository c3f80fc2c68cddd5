package com.selmeto.tvapi.base;

import com.google.gson.annotations.SerializedName;

/**
 * Fields shared by the inputs that extend it. The keys start as the server-side placeholders,
 * and limit and offset go out as per_page and page (offset 1 is the first page). Subclasses must
 * not declare these keys again: Gson rejects a hierarchy with a key twice.
 */
public class BaseInput {
    @SerializedName("app_token")
    private String appToken = ":app_token";
    @SerializedName("product_key")
    private String productKey = ":product_key";
    @SerializedName("store_key")
    private String storeKey = ":store_key";
    @SerializedName("language_code")
    private String languageCode = "en";
    @SerializedName("per_page")
    private int limit = 10;
    @SerializedName("page")
    private int offset = 1;

    public String getAppToken() {
        return appToken;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public String getLanguageCode() {
        return languageCode;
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
