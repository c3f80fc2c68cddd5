package com.selmeto.tvapi.output;

/**
 * Adds nothing of its own; callers read only what ApiResponse provides.
 */
public class ResetPasswordOutput extends ApiResponse {

}
