/*
 * Request body pairing an integer billing type with an SST token. billingType starts at 0 and
 * sstToken at null until the setters run.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CheckoutOptionsInput {
    @SerializedName("billing_type")
    private int billingType;
    @SerializedName("sst_token")
    private String sstToken;

    public int getBillingType() {
        return billingType;
    }

    public void setBillingType(int billingType) {
        this.billingType = billingType;
    }

    public String getSSTToken() {
        return sstToken;
    }

    public void setSSTToken(String sstToken) {
        this.sstToken = sstToken;
    }
}
