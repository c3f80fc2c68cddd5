package com.selmeto.tvapi.output;

/**
 * Declares no members, so all its state comes from ApiResponse.
 */
public class RemoveFromFavoriteOutput extends ApiResponse {
}
