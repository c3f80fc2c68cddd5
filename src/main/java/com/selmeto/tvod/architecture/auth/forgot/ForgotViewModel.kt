/*
 * ViewModel that passes the password-reset screen's two requests to ForgotRepo and exposes the
 * repo's LiveData as read-only LiveData. Because its constructor takes the repo, it must be
 * created through the factory that getFactory returns.
 */
package com.selmeto.tvod.architecture.auth.forgot

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selmeto.tvapi.input.ForgotPasswordInput
import com.selmeto.tvapi.output.ForgotPasswordOutput
import com.selmeto.tvapi.output.ValidateTokenOutput
import com.selmeto.tvod.architecture.Resources

class ForgotViewModel(private val forgotRepo: ForgotRepo) : ViewModel() {


    /**
     * Each call starts a new request; the returned LiveData is the repo's shared field.
     */
    fun validateToken(): LiveData<Resources<ValidateTokenOutput>> {
        return forgotRepo.callValidateTokenAPI()
    }

    fun getForgotPwResponse(forgotPwInput: ForgotPasswordInput): LiveData<Resources<ForgotPasswordOutput>> {
        return forgotRepo.callForForgotApi(forgotPwInput)
    }

    class ForgotViewModelFactory(private val forgotRepo: ForgotRepo) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Unchecked cast: a ForgotViewModel is returned whatever modelClass requests, so this
            // factory only works for this class.
            return ForgotViewModel(forgotRepo) as T
        }
    }

    companion object {
        @JvmStatic
        fun getFactory(forgotRepo: ForgotRepo): ForgotViewModelFactory {
            return ForgotViewModelFactory(forgotRepo)
        }
    }
}
