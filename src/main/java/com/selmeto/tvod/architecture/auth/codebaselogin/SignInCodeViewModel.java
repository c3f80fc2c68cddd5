/*
 * ViewModel that forwards sign-in code requests to a SignInCodeRepo. The repo is supplied through
 * the nested factory and held for the life of the ViewModel.
 */
package com.selmeto.tvod.architecture.auth.codebaselogin;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.output.GenerateSignInCodeOutput;
import com.selmeto.tvod.architecture.Resources;

public class SignInCodeViewModel extends ViewModel {

    private final SignInCodeRepo signInCodeRepo;

    public SignInCodeViewModel(SignInCodeRepo repo) {
        this.signInCodeRepo = repo;
    }

    public static SignInCodeViewModelFactory getFactory(SignInCodeRepo signInCodeRepo) {
        return new SignInCodeViewModelFactory(signInCodeRepo);
    }

    public LiveData<Resources<GenerateSignInCodeOutput>> generateSignInCode() {
        // Returns the repo's shared LiveData, so repeated calls hand back the same object, and
        // observers see each new result on it.
        return signInCodeRepo.generateSignInCode();
    }

    public static class SignInCodeViewModelFactory implements ViewModelProvider.Factory {

        private final SignInCodeRepo signInCodeRepo;

        public SignInCodeViewModelFactory(SignInCodeRepo signInCodeRepo) {
            this.signInCodeRepo = signInCodeRepo;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is not consulted and a SignInCodeViewModel is returned every
            // time, so the unchecked cast holds only when the caller asks for this class.
            return (T) new SignInCodeViewModel(signInCodeRepo);
        }
    }
}
