/*
 * Result of an input check: a status naming the field that failed, or VALID, plus a message for
 * display, which the login check leaves null when valid.
 */
package com.selmeto.tvod.architecture.auth;

public class AuthValidation {
    public enum VALIDATION_STATUS {
        VALID, NO_INTERNET, INVALID_NAME, INVALID_EMAIL, INVALID_PASSWORD, INVALID_CNF_PASSWORD, PASSWORDS_NOT_MATCHED
    }

    public VALIDATION_STATUS validationStatus;
    public String message;

    public AuthValidation(VALIDATION_STATUS validationStatus, String message) {
        this.validationStatus = validationStatus;
        this.message = message;
    }
}
