/*
 * Holds one profile as read from JSON: its uuid, name, avatar and avatar uuid, maturity rating
 * uuid and minimum age, the owning user's uuid, name and email, and a default flag. It also has
 * three flags, addMoreButton, isEdited and isDeleted, that carry no @SerializedName. The mapped
 * string fields start as empty strings, but minAge starts null. toString prints most fields but
 * leaves out avatarUuid, minAge, isEdited and isDeleted.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;

public class ProfileItem {

    @SerializedName("enduser_profile_uuid")
    private String endUserProfileUuid = "";
    @SerializedName("profile_name")
    private String profileName = "";
    @SerializedName("avatar")
    private String avatar = "";
    @SerializedName("avatar_uuid")
    private String avatarUuid = "";
    @SerializedName("enduser_maturity_rating_uuid")
    private String endUserMaturityRatingUuid = "";
    @SerializedName("user_uuid")
    private String userUuid = "";
    @SerializedName("user_name")
    private String userName = "";
    @SerializedName("user_email")
    private String userEmail = "";
    /**
     * Primitive, so it reads false when the key is missing. Both getDefaultProfile and
     * isDefaultProfile read this field.
     */
    @SerializedName("default_profile")
    private boolean defaultProfile;
    /**
     * Kept as a string, not a number, and given no empty-string start value. It stays null until a
     * value arrives or setMinAge is called.
     */
    @SerializedName("enduser_maturity_rating_min_age")
    private String minAge;
    private boolean addMoreButton;
    /**
     * The is prefix is part of the field name, so Gson's key is isEdited. setEdited takes a
     * parameter named edited and writes this field directly.
     */
    private boolean isEdited;
    /**
     * Same naming pattern as isEdited; it is read by isDeleted and written by setDeleted.
     */
    private boolean isDeleted;

    public String getEndUserProfileUuid() {
        return endUserProfileUuid;
    }

    public void setEndUserProfileUuid(String endUserProfileUuid) {
        this.endUserProfileUuid = endUserProfileUuid;
    }

    public String getProfileName() {
        return profileName;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEndUserMaturityRatingUuid() {
        return endUserMaturityRatingUuid;
    }

    public void setEndUserMaturityRatingUuid(String endUserMaturityRatingUuid) {
        this.endUserMaturityRatingUuid = endUserMaturityRatingUuid;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public boolean isAddMoreButton() {
        return addMoreButton;
    }

    public void setAddMoreButton(boolean addMoreButton) {
        this.addMoreButton = addMoreButton;
    }

    /**
     * Returns the same value as isDefaultProfile; both accessors read defaultProfile.
     */
    public boolean getDefaultProfile() {
        return defaultProfile;
    }

    public void setDefaultProfile(boolean defaultProfile) {
        this.defaultProfile = defaultProfile;
    }

    public String getAvatarUuid() {
        return avatarUuid;
    }

    public void setAvatarUuid(String avatarUuid) {
        this.avatarUuid = avatarUuid;
    }

    public boolean isDefaultProfile() {
        return defaultProfile;
    }

    public boolean isEdited() {
        return isEdited;
    }

    public void setEdited(boolean edited) {
        isEdited = edited;
    }

    public String getMinAge() {
        return minAge;
    }

    public void setMinAge(String minAge) {
        this.minAge = minAge;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * Wraps defaultProfile in quotes even though it is a boolean, so a default profile prints as
     * defaultProfile='true' while addMoreButton prints unquoted.
     */
    @Override
    public String toString() {
        return "ProfileItem{" +
                "endUserProfileUuid='" + endUserProfileUuid + '\'' +
                ", profileName='" + profileName + '\'' +
                ", avatar='" + avatar + '\'' +
                ", endUserMaturityRatingUuid='" + endUserMaturityRatingUuid + '\'' +
                ", userUuid='" + userUuid + '\'' +
                ", userName='" + userName + '\'' +
                ", userEmail='" + userEmail + '\'' +
                ", defaultProfile='" + defaultProfile + '\'' +
                ", addMoreButton=" + addMoreButton +
                '}';
    }
}
