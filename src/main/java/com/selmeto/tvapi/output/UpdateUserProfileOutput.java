package com.selmeto.tvapi.output;

/**
 * Declares nothing, so deserialized replies fill only the fields of ApiResponse.
 */
public class UpdateUserProfileOutput extends ApiResponse {

}
