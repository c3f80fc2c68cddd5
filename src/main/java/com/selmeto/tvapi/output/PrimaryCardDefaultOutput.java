/*
 * Reply type that adds one card_uuid string to what ApiResponse holds. The string is null when the
 * key is absent.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;

public class PrimaryCardDefaultOutput extends ApiResponse {

    @SerializedName("card_uuid")
    private String card_uuid;

    public String getCard_uuid() {
        return card_uuid;
    }

    public void setCard_uuid(String card_uuid) {
        this.card_uuid = card_uuid;
    }
}
