/*
 * Reads the maturityRatings array inside data as MaturityRating objects. getData returns a new,
 * unstored Data when data is null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class MaturityRatingOutput extends BaseResponse {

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

        @SerializedName("maturityRatings")
        private List<MaturityRating> maturityRatings;

        public List<MaturityRating> getMaturityRatings() {
            // Lazily stores an empty list, so a present Data never returns null here and items
            // added by the caller remain in this response.
            if (maturityRatings == null){
                maturityRatings = new ArrayList<>();
            }
            return maturityRatings;
        }

        public void setMaturityRatings(List<MaturityRating> maturityRatings) {
            this.maturityRatings = maturityRatings;
        }
    }
}
