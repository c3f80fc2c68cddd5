package com.selmeto.tvapi.output;

/**
 * JSON Output class for Clearing Media Played History
 */
public class ClearMediaPlayedHistoryOutput extends ApiResponse {

}
