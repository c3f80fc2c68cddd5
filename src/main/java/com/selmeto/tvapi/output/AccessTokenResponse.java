/*
 * Models the JSON body returned when an auth token is obtained, adding two nested objects to the
 * fields inherited from BaseResponse. The "response" object carries the access and refresh token
 * strings, and the "data" object carries account, product and user details for the signed-in user.
 * Both are inner classes that Gson fills through the annotated fields, and callers then read
 * tokens through getToken and profile values through getTokenData.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

/**
 * Json Response Class For obtaining auth token
 */
public class AccessTokenResponse extends BaseResponse {

    /**
     * Pre-built so that when the JSON has no "response" key, the outer object still holds a
     * TokenResponse instance, and getToken returns a non-null value unless setToken was given
     * null.
     */
    @SerializedName("response")
    private TokenResponse tokenResponse = new TokenResponse();

    /**
     * Same pre-built default as the token field, applied to the "data" key: getTokenData returns
     * this instance when the key is absent.
     */
    @SerializedName("data")
    private TokenData tokenData = new TokenData();

    public void setToken(TokenResponse tokenResponse) {
        this.tokenResponse = tokenResponse;
    }

    public TokenResponse getToken() {
        return tokenResponse;
    }

    public TokenData getTokenData() {
        return tokenData;
    }

    public void setTokenData(TokenData tokenData) {
        this.tokenData = tokenData;
    }

    /**
     * Holds the two token strings. Both fields start as empty strings when an instance is created
     * with new, so the default object built by the outer class yields "" instead of null from its
     * getters.
     */
    public class TokenResponse {
        @SerializedName("access_token")
        private String accessToken = "";

        @SerializedName("refresh_token")
        private String refreshToken = "";

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }
    }

    /**
     * Read-only profile data: it has getters but no setters, so its values come only from
     * deserialization. Fields left out of the JSON keep Java defaults, which means null for the
     * String and Object fields, 0 for accountType and false for the two boolean flags.
     */
    public class TokenData {
        @SerializedName("account_type")
        private int accountType;

        /**
         * Typed as Object so Gson accepts whatever JSON type arrives for this key, and a caller
         * must check the runtime type before using the value.
         */
        @SerializedName("parent_user_uuid")
        private Object parentUserUuid;

        @SerializedName("app_token")
        private String appToken;

        @SerializedName("product_code")
        private String productCode;

        @SerializedName("user_uuid")
        private String userUuid;

        @SerializedName("product_key")
        private String productKey;

        @SerializedName("user_type")
        private String userType;

        @SerializedName("product_cms_url")
        private String productCmsUrl;

        @SerializedName("account_state")
        private String accountState;

        @SerializedName("email")
        private String email;

        @SerializedName("default_country_code")
        private String defaultCountryCode;

        @SerializedName("user_agent")
        private String userAgent;

        @SerializedName("store_key")
        private String storeKey;

        @SerializedName("custom_fields")
        private String customFields;

        @SerializedName("ip")
        private String ip;

        @SerializedName("role_uuid")
        private String roleUuid;

        @SerializedName("product_name")
        private String productName;

        @SerializedName("hash_key")
        private String hashKey;

        @SerializedName("is_tfa")
        private boolean isTfa;

        @SerializedName("is_muvi5_user")
        private boolean isMuvi5User;

        /**
         * Also typed as Object, like parentUserUuid, so its runtime type depends on the JSON value
         * received.
         */
        @SerializedName("product_embed_url")
        private Object productEmbedUrl;

        @SerializedName("domain")
        private String domain;

        @SerializedName("company_name")
        private String companyName;

        @SerializedName("name")
        private String name;

        @SerializedName("product_cms_full_url")
        private String productCmsFullUrl;

        public int getAccountType() {
            return accountType;
        }

        public Object getParentUserUuid() {
            return parentUserUuid;
        }

        public String getAppToken() {
            return appToken;
        }

        public String getProductCode() {
            return productCode;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public String getProductKey() {
            return productKey;
        }

        public String getUserType() {
            return userType;
        }

        public String getProductCmsUrl() {
            return productCmsUrl;
        }

        public String getAccountState() {
            return accountState;
        }

        public String getEmail() {
            return email;
        }

        public String getUserAgent() {
            return userAgent;
        }

        public String getStoreKey() {
            return storeKey;
        }

        public String getCustomFields() {
            return customFields;
        }

        public String getIp() {
            return ip;
        }

        public String getRoleUuid() {
            return roleUuid;
        }

        public String getProductName() {
            return productName;
        }

        public String getHashKey() {
            return hashKey;
        }

        public boolean isIsTfa() {
            return isTfa;
        }

        public boolean isIsMuvi5User() {
            return isMuvi5User;
        }

        public Object getProductEmbedUrl() {
            return productEmbedUrl;
        }

        public String getDomain() {
            return domain;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getName() {
            return name;
        }

        public String getProductCmsFullUrl() {
            return productCmsFullUrl;
        }

        public String getDefaultCountryCode() {
            return defaultCountryCode;
        }
    }

}
