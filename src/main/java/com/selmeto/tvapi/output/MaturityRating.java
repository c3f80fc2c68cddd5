/*
 * Holds one maturity rating entry as Gson reads it: a UUID, a name and a minimum age. The string
 * fields start as empty strings and minAge as 0, so a new instance returns no nulls until a setter
 * or a JSON null changes them.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;

public class MaturityRating {

    @SerializedName("maturity_rating_uuid")
    private String maturityRatingUuid = "";

    @SerializedName("min_age")
    private int minAge;

    @SerializedName("maturity_rating_name")
    private String maturityRatingName = "";

    public String getMaturityRatingUuid() {
        return maturityRatingUuid;
    }

    public void setMaturityRatingUuid(String maturityRatingUuid) {
        this.maturityRatingUuid = maturityRatingUuid;
    }

    public String getMaturityRatingName() {
        return maturityRatingName;
    }

    public void setMaturityRatingName(String maturityRatingName) {
        this.maturityRatingName = maturityRatingName;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }
}
