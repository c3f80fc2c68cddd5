/*
 * Change-password reply type that adds nothing to the fields inherited from ApiResponse.
 */
package com.selmeto.tvapi.output;

public class ChangePasswordOutput extends ApiResponse{
}
