/*
 * Holds the values for changing a profile: its identifier, name, minimum age, maturity rating
 * identifier and avatar identifier, all strings that start null. No serialization keys are
 * declared, so JSON made with default Gson naming uses the field names.
 */
package com.selmeto.tvapi.input;

public class UpdateProfileInput {
    private String endUserProfileUuid;
    private String profileName;
    private String minAge;
    private String endUserMaturityRatingUuid;
    private String avatarUuid;

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    /**
     * The accessor is named getAvatar but returns avatarUuid, and setAvatar writes that same
     * field.
     */
    public String getAvatar() {
        return avatarUuid;
    }

    public void setAvatar(String avatarUuid) {
        this.avatarUuid = avatarUuid;
    }

    public String getEndUserMaturityRatingUuid() {
        return endUserMaturityRatingUuid;
    }

    public void setEndUserMaturityRatingUuid(String endUserMaturityRatingUuid) {
        this.endUserMaturityRatingUuid = endUserMaturityRatingUuid;
    }

    public String getEndUserProfileUuid() {
        return endUserProfileUuid;
    }

    public void setEndUserProfileUuid(String endUserProfileUuid) {
        this.endUserProfileUuid = endUserProfileUuid;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }
}
