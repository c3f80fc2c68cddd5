package com.selmeto.tvapi.output;

/**
 * Carries only the fields it inherits from ApiResponse, with nothing added.
 */
public class SSTStatusOutput extends ApiResponse {
}
