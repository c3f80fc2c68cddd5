/*
 * Maps a saved-cards reply where the card list sits at data.cards.cards_list. getData and
 * getCardsList return empty replacements for null, but getCardsData returns its field as is, so a
 * caller chaining through it must handle null when the "cards" key is absent.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CardsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response Class for fetching saved cards
 */
public class CardListOutput extends BaseResponse {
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

    public static class Data {
        @SerializedName("cards")
        private CardsData cardsData;

        /**
         * No fallback here, unlike the getters on the levels above and below; a null field passes
         * straight to the caller.
         */
        public CardsData getCardsData() {
            return cardsData;
        }

        public void setCardsData(CardsData cardsData) {
            this.cardsData = cardsData;
        }

        public static class CardsData {
            @SerializedName("cards_list")
            private List<CardsItem> cardsList;

            public void setCardsList(List<CardsItem> cardsList) {
                this.cardsList = cardsList;
            }

            public List<CardsItem> getCardsList() {
                if (cardsList == null) {
                    return new ArrayList<>();
                }
                return cardsList;
            }
        }
    }
}
