/*
 * Holds user profile fields parsed from JSON. The strings default to empty and otpTimeInterval to
 * 0 when their keys are missing. Only name has a setter, so it is the one field that code can
 * change after parsing.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class UserDetails {
    @SerializedName("name")
    private String name = "";
    @SerializedName("email")
    private String email = "";
    @SerializedName("mobile")
    private String mobile = "";
    @SerializedName("profile_image_url")
    private String profileImageUrl = "";
    @SerializedName("otp_time_interval")
    private int otpTimeInterval;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public int getOtpTimeInterval() {
        return otpTimeInterval;
    }
}
