/*
 * Adds no fields to ApiResponse, so it exposes only the response fields declared there.
 */
package com.selmeto.tvapi.output;

public class ForgotPasswordOutput extends ApiResponse {

}
