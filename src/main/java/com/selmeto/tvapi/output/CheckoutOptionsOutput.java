/*
 * Maps checkout options from the "data" object of a reply: card and PayPal flags, an address flag,
 * a billing type code, an sst_token string and the card_form list of CardFormItem entries. getData
 * returns a new empty Data when the field is null, and in that default the flags are false,
 * billingType is 0, sstToken is "" and getCardForm returns an empty list.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CardFormItem;

import java.util.ArrayList;
import java.util.List;

public class CheckoutOptionsOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {
        @SerializedName("is_card")
        private boolean isCard;
        /**
         * Empty string rather than null when Data is built with new, as in the fallback from
         * getData.
         */
        @SerializedName("sst_token")
        private String sstToken = "";

        @SerializedName("billing_type")
        private int billingType;

        @SerializedName("is_address")
        private boolean isAddress;

        @SerializedName("card_form")
        private List<CardFormItem> cardForm;

        @SerializedName("is_paypal")
        private boolean isPaypal;


        public void setIsCard(boolean isCard) {
            this.isCard = isCard;
        }

        public boolean isIsCard() {
            return isCard;
        }

        public void setSstToken(String sstToken) {
            this.sstToken = sstToken;
        }

        public String getSstToken() {
            return sstToken;
        }

        public void setBillingType(int billingType) {
            this.billingType = billingType;
        }

        public int getBillingType() {
            return billingType;
        }

        public void setIsAddress(boolean isAddress) {
            this.isAddress = isAddress;
        }

        public boolean isIsAddress() {
            return isAddress;
        }

        public void setCardForm(List<CardFormItem> cardForm) {
            this.cardForm = cardForm;
        }

        /**
         * A missing card_form key yields an empty list rather than null, but that list is new on
         * each call and is not kept.
         */
        public List<CardFormItem> getCardForm() {
            if (cardForm == null) {
                return new ArrayList<>();
            }
            return cardForm;
        }

        public void setIsPaypal(boolean isPaypal) {
            this.isPaypal = isPaypal;
        }

        public boolean isIsPaypal() {
            return isPaypal;
        }
    }
}
