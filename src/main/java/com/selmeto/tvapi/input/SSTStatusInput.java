/*
 * Request body of a token, a status and a language. languageCode stays "en" because it has no
 * setter, while the token and status stay null until set. Its getter names use Sst, unlike
 * getSSTToken in CheckoutOptionsInput.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Used by CancelSST and ExpireSST; status is the new state, e.g. "cancel".
 */
public class SSTStatusInput {
    @SerializedName("sst_token")
    private String sstToken;
    @SerializedName("status")
    private String status;
    @SerializedName("language_code")
    private String languageCode = "en";

    public String getSstToken() {
        return sstToken;
    }

    public void setSstToken(String sstToken) {
        this.sstToken = sstToken;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
