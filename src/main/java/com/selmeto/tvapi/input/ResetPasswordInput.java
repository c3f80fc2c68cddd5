/*
 * Request body that sets a new password from a password key instead of the current password. Its
 * new_password and confirm_password keys match those of ChangePasswordInput. All three strings
 * stay null until set.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ResetPasswordInput {
    @SerializedName("password_key")
    private String passwordKey;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("confirm_password")
    private String confirmPassword;

    public String getPasswordKey() {
        return passwordKey;
    }

    public void setPasswordKey(String passwordKey) {
        this.passwordKey = passwordKey;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }
}
