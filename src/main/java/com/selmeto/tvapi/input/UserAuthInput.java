/*
 * Social sign-in body whose strings all stay null until set. The phone number is held three ways,
 * as dialCode, mobileNo and fullMobileNo. No setter here joins the parts, so callers must fill
 * fullMobileNo themselves along with the other two.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * A user signing in through a social login. The app also passes it between screens as JSON.
 * fullMobileNo (dial code and number) is the one sent, under "mobile".
 */
public class UserAuthInput {
    /**
     * name goes out as username, the same key that RegisterUserInput uses for fullName.
     */
    @SerializedName("username")
    private String name;
    /**
     * Key user_email, shared with RegisterUserInput and UserLoginInput.
     */
    @SerializedName("user_email")
    private String email;
    @SerializedName("dial_code")
    private String dialCode;
    @SerializedName("mobile_no")
    private String mobileNo;
    @SerializedName("mobile")
    private String fullMobileNo;
    /**
     * A free string; this class checks none of its values.
     */
    @SerializedName("authentication_mode")
    private String authenticationMode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDialCode() {
        return dialCode;
    }

    public void setDialCode(String dialCode) {
        this.dialCode = dialCode;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getFullMobileNo() {
        return fullMobileNo;
    }

    public void setFullMobileNo(String fullMobileNo) {
        this.fullMobileNo = fullMobileNo;
    }

    public String getAuthenticationMode() {
        return authenticationMode;
    }

    public void setAuthenticationMode(String authenticationMode) {
        this.authenticationMode = authenticationMode;
    }
}
