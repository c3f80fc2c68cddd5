package com.selmeto.tvapi.output;

import com.selmeto.tvapi.base.BaseResponse;

/**
 * Base JSON Response Class
 */
public class ApiResponse extends BaseResponse {
}
