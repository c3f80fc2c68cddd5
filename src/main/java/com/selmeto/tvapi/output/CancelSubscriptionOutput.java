package com.selmeto.tvapi.output;

/**
 * JSON Response Class for cancelling Subscription
 */
public class CancelSubscriptionOutput extends ApiResponse{

}
