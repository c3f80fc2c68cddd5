/*
 * Holds the card_uuid value from a response's data block. A missing data block yields a new,
 * unstored Data whose UUID is the empty string.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

public class DeleteCardOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        @SerializedName("card_uuid")
        private String cardUUID = "";

        public String getCardUUID() {
            return cardUUID;
        }

        public void setCardUUID(String cardUUID) {
            this.cardUUID = cardUUID;
        }
    }
}
