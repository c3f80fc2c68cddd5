package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

/**
 * A way to pay for content, e.g. code "subscription" or "ppv"; a higher order comes first.
 */
public class MonetizationMethodsItem {
    @SerializedName("monetization_code")
    private String monetizationCode = "";
    @SerializedName("order")
    private int order;

    public String getMonetizationCode() {
        return monetizationCode;
    }

    public int getOrder() {
        return order;
    }
}
