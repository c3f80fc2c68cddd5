/*
 * Carries a secret key and an app identifier, which Gson writes as secret_key and app_id. Both
 * start as empty strings rather than null, so both keys appear in the output even before the
 * setters are called.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class UserTokenDetailsInput {

    @SerializedName("secret_key")
    private String secretKey="";

    @SerializedName("app_id")
    private String appID="";

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getAppID() {
        return appID;
    }
}
