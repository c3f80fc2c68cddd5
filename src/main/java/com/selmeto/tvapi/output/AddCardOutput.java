/*
 * Exposes the "data" object of an add-card reply as CardData; when it is null, getCardData returns
 * a new empty CardData on each call without storing it.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CardData;

/**
 * Json Response class for adding card
 */
public class AddCardOutput extends BaseResponse {
    @SerializedName("data")
    private CardData cardData;

    public CardData getCardData() {
        if (cardData == null) {
            return new CardData();
        }
        return cardData;
    }

    public void setCardData(CardData cardData) {
        this.cardData = cardData;
    }
}
