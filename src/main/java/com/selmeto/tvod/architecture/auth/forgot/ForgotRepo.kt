/*
 * Wraps two password-reset network calls, token validation and the forgot-password request, so
 * their progress arrives as Resources values on LiveData. Each call method starts its request with
 * the stored auth token and returns a LiveData field owned by the repo. Its listener posts LOADING
 * before the request and a result afterwards. Repeated calls reuse the same LiveData, so an
 * observer also receives the results of later calls.
 */
package com.selmeto.tvod.architecture.auth.forgot

import androidx.lifecycle.MutableLiveData
import com.selmeto.tvapi.controller.ForgotPassword
import com.selmeto.tvapi.controller.ValidateToken
import com.selmeto.tvapi.input.ForgotPasswordInput
import com.selmeto.tvapi.output.ForgotPasswordOutput
import com.selmeto.tvapi.output.ValidateTokenOutput
import com.selmeto.tvod.architecture.Resources

class ForgotRepo(val authToken: String?) {
    /**
     * Shared by every call; because the listener callbacks assign value directly, LiveData
     * requires them to run on the main thread.
     */
    val validateTokenResource = MutableLiveData<Resources<ValidateTokenOutput>>()
    fun callValidateTokenAPI(): MutableLiveData<Resources<ValidateTokenOutput>> {
        ValidateToken(authToken, object : ValidateToken.ValidateTokenListener {
            override fun onValidateTokenPreExecuted() {
                validateTokenResource.value = Resources<ValidateTokenOutput>(Resources.Status.LOADING)
            }

            override fun onValidateTokenPostExecuted(
                validateTokenOutput: ValidateTokenOutput?, rawResponse: String?
            ) {
                // Validation is reported as SUCCESS whether or not the output is null; the message
                // is the output's message, or null.
                validateTokenResource.value =
                    Resources<ValidateTokenOutput>(
                        Resources.Status.SUCCESS,
                        validateTokenOutput,
                        if (validateTokenOutput != null) validateTokenOutput.getMessage() else null
                    )
            }
        }).execute()
        // Returned at once, before the request completes; observers get LOADING and then the
        // result.
        return validateTokenResource
    }

    val forgotPasswordResource = MutableLiveData<Resources<ForgotPasswordOutput>>()
    fun callForForgotApi(forgotPasswordInput: ForgotPasswordInput): MutableLiveData<Resources<ForgotPasswordOutput>> {
        ForgotPassword(
            authToken,
            forgotPasswordInput,
            object : ForgotPassword.ForgotPasswordListener {
                override fun onForgotPasswordPreExecuted() {
                    forgotPasswordResource.value = Resources<ForgotPasswordOutput>(Resources.Status.LOADING)
                }

                override fun onForgotPasswordPostExecuted(
                    forgotPasswordOutput: ForgotPasswordOutput?, rawResponse: String?
                ) {
                    // SUCCESS needs a non-null output whose code is 200; a code such as 400, or a
                    // null output, gives FAILED, still carrying the output and its message.
                    forgotPasswordResource.value =
                        Resources<ForgotPasswordOutput>(
                            if (forgotPasswordOutput != null && forgotPasswordOutput.getCode() == 200) Resources.Status.SUCCESS else Resources.Status.FAILED,
                            forgotPasswordOutput,
                            if (forgotPasswordOutput != null) forgotPasswordOutput.getMessage() else null
                        )
                }
            }).execute()
        return forgotPasswordResource
    }
}
