/*
 * Login body with an email, a password, a mobile number and a product key. productKey defaults to
 * the ":product_key" placeholder and has no setter, while the other fields stay null until set.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * UserLogin sends email, password and mobile; AdminUserLogin sends email (under "email"),
 * password and product_key.
 */
public class UserLoginInput {
    /**
     * Key user_email, shared with RegisterUserInput and UserAuthInput.
     */
    @SerializedName("user_email")
    private String email;
    @SerializedName("password")
    private String password;
    /**
     * Held as one string; nothing here splits it into a dial code and a number the way
     * UserAuthInput does.
     */
    @SerializedName("mobile")
    private String mobileNumber;
    @SerializedName("product_key")
    private String productKey = ":product_key";

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getProductKey() {
        return productKey;
    }
}
