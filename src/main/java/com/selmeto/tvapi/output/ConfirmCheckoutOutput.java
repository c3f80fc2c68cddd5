package com.selmeto.tvapi.output;

/**
 * JSON Response class for confirming checkout
 */

public class ConfirmCheckoutOutput extends ApiResponse {
}
