/*
 * Wraps a single product key that is fixed by the constructor and written by Gson under
 * product_key. There is no setter.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class TokenDetailsInput {

    @SerializedName("product_key")
    private final String productKey;

    public TokenDetailsInput(String productKey) {
        this.productKey = productKey;
    }

    public String getProductKey() {
        return productKey;
    }
}
