/*
 * Registration request body with four strings, all null until their setters run. email goes out as
 * user_email, the same key that UserLoginInput and UserAuthInput use. mobile and password keep
 * their Java names as keys.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * The full name goes out under the key "username".
 */
public class RegisterUserInput {
    @SerializedName("username")
    private String fullName;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("user_email")
    private String email;
    @SerializedName("password")
    private String password;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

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
}
