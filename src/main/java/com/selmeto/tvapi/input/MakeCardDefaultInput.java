/*
 * Wraps a single card_uuid value for Gson, written through setCardUUID and read back through
 * getCardUUID.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class MakeCardDefaultInput {
    @SerializedName("card_uuid")
    private String cardUUID = "";

    public String getCardUUID() {
        return cardUUID;
    }

    public void setCardUUID(String cardUUID) {
        this.cardUUID = cardUUID;
    }
}
