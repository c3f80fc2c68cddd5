/*
 * Checks a registration form and starts the sign-up request for the register screen.
 * validateInputs tests the fields in a fixed order and reports only the first problem as an
 * AuthValidation with a translated message. callRegisterUserApi hands the input to the injected
 * RegisterRepo, which makes the network call and reports LOADING, then SUCCESS or FAILED. The
 * nested factory passes that repo into the ViewModel, because the default provider can only build
 * classes with a no-argument constructor.
 */
package com.selmeto.tvod.architecture.auth.register;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.architecture.auth.AuthValidation;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.LanguagePreference;

/**
 * This class is act as View model for Register activity, it will give the response
 * to View classes as well as Repository classes.
 */
public class RegisterViewModel extends ViewModel {

    private final RegisterRepo registerRepo;

    public RegisterViewModel(RegisterRepo registerRepo) {
        this.registerRepo = registerRepo;
    }

    public static RegisterViewModelFactory getFactory(RegisterRepo registerRepo) {
        return new RegisterViewModelFactory(registerRepo);
    }

    /**
     * Each call starts a fresh request in the repo and returns a new LiveData, so an observer of
     * an earlier call never sees the results of a later one.
     */
    public LiveData<Resources<UserAuthResponse>> callRegisterUserApi(RegisterUserInput registerInput) {
        return registerRepo.callRegisterUserApi(registerInput);
    }

    public LiveData<AuthValidation> validateInputs(LanguagePreference languagePreference,
                                                   RegisterUserInput registerUserInput,
                                                   String confirmPasswordInput) {
        MutableLiveData<AuthValidation> validateData = new MutableLiveData<>();
        // Checks stop at the first failure: an empty name together with a badly formed email
        // yields only INVALID_NAME with the name message.
        if (registerUserInput.getFullName() == null || registerUserInput.getFullName().isEmpty()) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_NAME, languagePreference.getTranslatedText("Name field is required")));
        } else if (registerUserInput.getEmail() == null || registerUserInput.getEmail().isEmpty()) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_EMAIL, languagePreference.getTranslatedText("Email field is required")));
        } else if (!CommonUtils.isValidMail(registerUserInput.getEmail())) {
            // Reached when an email is present but isValidMail rejects it; the emptiness check
            // above keeps null and empty strings away from that call.
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_EMAIL, languagePreference.getTranslatedText("Please enter a valid email")));
        } else if (registerUserInput.getPassword() == null || registerUserInput.getPassword().isEmpty()) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_PASSWORD, languagePreference.getTranslatedText("Password field is required")));
        } else if (confirmPasswordInput == null || confirmPasswordInput.isEmpty()) {
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.INVALID_CNF_PASSWORD, languagePreference.getTranslatedText("Confirm Password field is required")));
        } else if (!registerUserInput.getPassword().equals(confirmPasswordInput)) {
            // Reached only when both passwords are non-empty, so getPassword is non-null here; the
            // comparison is exact and case-sensitive.
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.PASSWORDS_NOT_MATCHED, languagePreference.getTranslatedText("Passwords do not match")));
        } else {
            // The message is null for VALID, so observers should check the status before reading
            // it.
            validateData.setValue(new AuthValidation(AuthValidation.VALIDATION_STATUS.VALID, null));
        }
        // setValue is synchronous and must run on the main thread; the returned LiveData already
        // holds the result, and a new observer receives it at once.
        return validateData;
    }


    public static class RegisterViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private final RegisterRepo registerRepo;

        public RegisterViewModelFactory(RegisterRepo registerRepo) {
            this.registerRepo = registerRepo;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a RegisterViewModel around the stored repo.
            return (T) new RegisterViewModel(registerRepo);
        }
    }

}
