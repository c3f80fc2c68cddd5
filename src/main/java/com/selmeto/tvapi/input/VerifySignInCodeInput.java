/*
 * Request body pairing a device id with a sign-in code. Both strings stay null until set, and
 * device_id is the same key that GenerateSignInCodeInput uses.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class VerifySignInCodeInput {
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("signin_code")
    private String signInCode;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getSignInCode() {
        return signInCode;
    }

    public void setSignInCode(String signInCode) {
        this.signInCode = signInCode;
    }
}
