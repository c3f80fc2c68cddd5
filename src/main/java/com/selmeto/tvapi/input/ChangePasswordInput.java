/*
 * Request body for a password change with three strings, all null until their setters run. Nothing
 * here compares newPassword with confirmPassword, so that match is left to whoever fills or
 * receives it.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * The current password goes out under the key "password".
 */
public class ChangePasswordInput {
    @SerializedName("password")
    private String currentPassword;
    @SerializedName("new_password")
    private String newPassword;
    @SerializedName("confirm_password")
    private String confirmPassword;

    public String getCurrentPassword() {
        return currentPassword;
    }

    public void setCurrentPassword(String currentPassword) {
        this.currentPassword = currentPassword;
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
