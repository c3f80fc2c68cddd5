/*
 * Profile update body with a mobile number, a username and an address. Only mobile and username
 * have setters, so in this class address stays null and account_type stays 3. The account type
 * getter is named getAccount_type.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Sent as a multipart PUT by UpdateUserProfile.
 */
public class UpdateUserProfileInput {
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("username")
    private String username;
    @SerializedName("address")
    private String address;
    @SerializedName("account_type")
    private int accountType = 3;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAddress() {
        return address;
    }

    public int getAccount_type() {
        return accountType;
    }
}
