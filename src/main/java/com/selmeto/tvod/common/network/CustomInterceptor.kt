/*
 * Adds every name/value pair in customHeaders to each outgoing request before passing it down the
 * OkHttp chain, so all calls through this interceptor carry one shared header set.
 */
package com.selmeto.tvod.common.network

import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class CustomInterceptor(
    val customHeaders: Headers
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()

        for (i in 0 until customHeaders.size) {
            val headerName = customHeaders.name(i)
            val headerValue = customHeaders.value(i)
            // addHeader appends rather than replaces, so a header name the request already carries
            // ends up sent twice.
            newRequest.addHeader(headerName, headerValue)
        }

        val newUpdatedRequest = newRequest.build()
        return chain.proceed(newUpdatedRequest)
    }
}
