/*
 * Gson-mapped holder of the three keys app_token, product_key and store_key. Each starts from a
 * colon-prefixed literal that is written unchanged unless its setter replaces it. The Java fields
 * and accessors use snake-case names, while the JSON keys come from @SerializedName.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class LanguageListInput {

    @SerializedName("app_token")
    private String app_token = ":app_token";
    @SerializedName("product_key")
    private String product_key = ":product_key";
    @SerializedName("store_key")
    private String store_key = ":store_key";


    public String getApp_token() {
        return app_token;
    }

    public void setApp_token(String app_token) {
        this.app_token = app_token;
    }

    public String getProduct_key() {
        return product_key;
    }

    public void setProduct_key(String product_key) {
        this.product_key = product_key;
    }

    public String getStore_key() {
        return store_key;
    }

    public void setStore_key(String store_key) {
        this.store_key = store_key;
    }
}
