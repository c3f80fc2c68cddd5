/*
 * Carries a profile identifier together with a maturity rating identifier and a minimum age, all
 * strings that start null. There are no serialization annotations, so a serializer using default
 * naming writes them under their Java field names.
 */
package com.selmeto.tvapi.input;

public class ProfileTokenInput {
    private String endUserProfileUuid;
    private String endUserMaturityRatingUuid;
    /**
     * The minimum age is kept as text, so no numeric range is checked here.
     */
    private String endUserMaturityRatingMinAge;

    public String getEndUserProfileUuid() {
        return endUserProfileUuid;
    }

    public void setEndUserProfileUuid(String endUserProfileUuid) {
        this.endUserProfileUuid = endUserProfileUuid;
    }

    public String getEndUserMaturityRatingUuid() {
        return endUserMaturityRatingUuid;
    }

    public void setEndUserMaturityRatingUuid(String endUserMaturityRatingUuid) {
        this.endUserMaturityRatingUuid = endUserMaturityRatingUuid;
    }

    public String getEndUserMaturityRatingMinAge() {
        return endUserMaturityRatingMinAge;
    }

    public void setEndUserMaturityRatingMinAge(String endUserMaturityRatingMinAge) {
        this.endUserMaturityRatingMinAge = endUserMaturityRatingMinAge;
    }
}
