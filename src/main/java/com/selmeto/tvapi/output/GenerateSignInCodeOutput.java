/*
 * Holds a sign-in payload read by Gson from data: a code, a sign-in link, a QR code link and an
 * expiry duration. Unlike the BaseResponse wrappers in this package, getData returns the field as
 * is, so it is null when the response had no data block.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;

public class GenerateSignInCodeOutput extends ApiResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Gson matches the JSON key exactly as written in the annotation, so respelling it here
         * would leave expiryDuration at 0. The unit of the value is not stated in this code.
         */
        @SerializedName("expirty_duration")
        private long expiryDuration;

        @SerializedName("signin_code")
        private String signinCode = "";

        @SerializedName("sign_in_link")
        private String signInLink = "";

        @SerializedName("qr_code_link")
        private String qrCodeLink = "";

        public long getExpiryDuration() {
            return expiryDuration;
        }

        public void setExpiryDuration(long expiryDuration) {
            this.expiryDuration = expiryDuration;
        }

        public String getSigninCode() {
            return signinCode;
        }

        public void setSigninCode(String signinCode) {
            this.signinCode = signinCode;
        }

        public String getSignInLink() {
            return signInLink;
        }

        public void setSignInLink(String signInLink) {
            this.signInLink = signInLink;
        }

        public String getQrCodeLink() {
            return qrCodeLink;
        }

        public void setQrCodeLink(String qrCodeLink) {
            this.qrCodeLink = qrCodeLink;
        }
    }

}
