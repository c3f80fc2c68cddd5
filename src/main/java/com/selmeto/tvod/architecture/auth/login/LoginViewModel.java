/*
 * ViewModel for login that checks the entered email and password locally and also forwards the
 * login request to a LoginRepo supplied through its factory. Validation and the login call are
 * independent: callUserLoginApi sends whatever input it gets without running validateInputs.
 * Messages come from LanguagePreference, so they appear in the user's chosen language.
 */
package com.selmeto.tvod.architecture.auth.login;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.auth.AuthValidation;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;

public class LoginViewModel extends ViewModel {

    private final LoginRepo loginRepo;

    public LoginViewModel(LoginRepo loginRepo) {
        this.loginRepo = loginRepo;
    }

    public static LoginViewModelFactory getFactory(LoginRepo loginRepo) {
        return new LoginViewModelFactory(loginRepo);
    }

    public LiveData<Resources<UserAuthResponse>> callUserLoginApi(UserLoginInput userLoginInput) {
        // Each call returns a new LiveData from the repo, so observers must attach to the object
        // returned by the latest call.
        return loginRepo.callUserLoginApi(userLoginInput);
    }

    /**
     * The result is set synchronously, so an observer gets it as soon as it attaches. Checks run
     * in order and stop at the first failure: email presence, email format, then password presence.
     */
    public LiveData<AuthValidation> validateInputs(LanguagePreference languagePreference, UserLoginInput userLoginInput) {
        MutableLiveData<AuthValidation> validateData = new MutableLiveData<>();


        // Null and empty email give the same message. Text made only of spaces is not empty, so it
        // goes on to the format check in CommonUtils.isValidMail.
        if (userLoginInput.getEmail() == null || userLoginInput.getEmail().isEmpty()) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_EMAIL, languagePreference.getTranslatedText("Email field is required")));
        } else if (!CommonUtils.isValidMail(userLoginInput.getEmail())) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_EMAIL, languagePreference.getTranslatedText("Please enter a valid email")));
        } else if (userLoginInput.getPassword() == null || userLoginInput.getPassword().isEmpty()) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_PASSWORD, languagePreference.getTranslatedText("Password field is required")));
        } else {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.VALID, null));
        }

        return validateData;
    }

    public static class LoginViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final LoginRepo loginRepo;

        public LoginViewModelFactory(LoginRepo loginRepo) {
            this.loginRepo = loginRepo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Extends NewInstanceFactory only to pass the repo in. The class argument is not used,
            // so a request for any other ViewModel type fails at the caller's cast.
            return (T) new LoginViewModel(loginRepo);
        }
    }
}
