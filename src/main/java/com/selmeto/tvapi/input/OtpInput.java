/*
 * Carries the values for a one-time-password exchange: event type, role, application id, a mobile
 * number or email, a resend flag, the entered value, a user name, and SSO and email-validation
 * flags. The no-argument constructor keeps the field defaults. The four-argument constructor
 * replaces event type, role, mobile number and application id, even when it is given nulls. There
 * are no @SerializedName annotations, so any Gson output uses the Java field names as keys.
 */
package com.selmeto.tvapi.input;

public class OtpInput {

    private String otpRequestEventType = "registration";
    /**
     * This default is used whenever neither the four-argument constructor nor setOtpRequestRole
     * supplies a role.
     */
    private String otpRequestRole = "A7782ABDC61C4D05A465555FFB29AEAF";
    private String mobileNo;
    private String otpApplicationId = "end_user";
    private boolean resentOtpRequest;
    private String otpValue;
    private String email;
    /**
     * The two is-prefixed booleans are read through getters that share their names,
     * isOtpRequestSso and isEmailValidation, while resentOtpRequest is read through
     * getResentOtpRequest. All three start false.
     */
    private boolean isOtpRequestSso;
    private String userName;
    private boolean isEmailValidation;

    public OtpInput() {
    }

    public OtpInput(String otpRequestEventType, String otpRequestRole, String mobileNo, String otpApplicationId) {
        this.otpRequestEventType = otpRequestEventType;
        this.otpRequestRole = otpRequestRole;
        this.mobileNo = mobileNo;
        this.otpApplicationId = otpApplicationId;
    }


    public String getOtpRequestEventType() {
        return otpRequestEventType;
    }

    public void setOtpRequestEventType(String otpRequestEventType) {
        this.otpRequestEventType = otpRequestEventType;
    }

    public String getOtpRequestRole() {
        return otpRequestRole;
    }

    public void setOtpRequestRole(String otpRequestRole) {
        this.otpRequestRole = otpRequestRole;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    /**
     * Alias of setMobileNo. Both write mobileNo, so whichever runs last decides the value.
     */
    public void setOtpRequestMobile(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getOtpApplicationId() {
        return otpApplicationId;
    }

    public void setOtpApplicationId(String otpApplicationId) {
        this.otpApplicationId = otpApplicationId;
    }

    public boolean getResentOtpRequest() {
        return resentOtpRequest;
    }

    public void setResentOtpRequest(boolean resentOtpRequest) {
        this.resentOtpRequest = resentOtpRequest;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Alias of setEmail over the same email field, so the later call wins.
     */
    public void setOtpRequestEmail(String email) {
        this.email = email;
    }

    public boolean isEmailValidation() {
        return isEmailValidation;
    }

    public void setEmailValidation(boolean emailValidation) {
        isEmailValidation = emailValidation;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setOtpRequestSso(boolean otpRequestSso) {
        isOtpRequestSso = otpRequestSso;
    }

    public boolean isOtpRequestSso() {
        return isOtpRequestSso;
    }
}
