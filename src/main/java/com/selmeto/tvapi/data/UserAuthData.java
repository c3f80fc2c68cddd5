/*
 * Holds an access token, a refresh token and the user's id, email and name. It has getters only,
 * and each string starts empty, so a missing key reads as an empty string rather than null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

/**
 * The tokens and user of a successful login, registration or profile switch.
 */
public class UserAuthData {
    /**
     * Both tokens are stored as they arrive; nothing here checks, decodes or refreshes them.
     */
    @SerializedName("access_token")
    private String accessToken = "";
    @SerializedName("refresh_token")
    private String refreshToken = "";
    @SerializedName("user_uuid")
    private String userUUID = "";
    @SerializedName("email")
    private String email = "";
    @SerializedName("name")
    private String name = "";

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getUserUUID() {
        return userUUID;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }
}
