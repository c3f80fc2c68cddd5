package com.selmeto.tvapi.output;

/**
 * Json Response Class for Activating user account
 */
public class ActivateUserOutput extends ApiResponse {
}
