/*
 * Mutable request body for a new profile: a name, an avatar UUID, and a maturity rating given both
 * as a UUID and as a minimum age. Callers fill it through the setters, and the strings stay null
 * and the age stays 0 until they are set.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Fields of a new end-user profile, posted by AddProfile.
 */
public class AddProfileInput {
    @SerializedName("profile_name")
    private String profileName;
    @SerializedName("avatar_uuid")
    private String avatarUuid;
    /**
     * The rating UUID and its minimum age are separate fields, and nothing here keeps them
     * consistent, so set both from the same rating.
     */
    @SerializedName("enduser_maturity_rating_uuid")
    private String endUserMaturityRatingUuid;
    @SerializedName("enduser_maturity_rating_min_age")
    private int endUserMaturityRatingMinAge;

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getAvatarUuid() {
        return avatarUuid;
    }

    public void setAvatarUuid(String avatarUuid) {
        this.avatarUuid = avatarUuid;
    }

    public String getEndUserMaturityRatingUuid() {
        return endUserMaturityRatingUuid;
    }

    public void setEndUserMaturityRatingUuid(String endUserMaturityRatingUuid) {
        this.endUserMaturityRatingUuid = endUserMaturityRatingUuid;
    }

    public int getEndUserMaturityRatingMinAge() {
        return endUserMaturityRatingMinAge;
    }

    public void setEndUserMaturityRatingMinAge(int endUserMaturityRatingMinAge) {
        this.endUserMaturityRatingMinAge = endUserMaturityRatingMinAge;
    }
}
