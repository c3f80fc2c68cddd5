/*
 * Request body with one field, the device id sent as device_id, which stays null until set.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class GenerateSignInCodeInput {
    @SerializedName("device_id")
    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
