package com.selmeto.tvod.architecture.auth.register;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.RegisterUser;
import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.architecture.Resources;

/**
 * This class is used as repo class for connecting backend apis for relative
 * with Register User.
 */

public class RegisterRepo {

    private final String TAG = RegisterRepo.class.getSimpleName();
    private final String authToken;
    private RegisterUser registerUser;

    public RegisterRepo(String authToken) {
        this.authToken = authToken;
    }


    /**
     * Method for Register User call
     *
     * @param registerInput {@link RegisterUserInput}
     * @return {@link MutableLiveData} of {@link Resources} holding the {@link UserAuthResponse}
     */

    public MutableLiveData<Resources<UserAuthResponse>> callRegisterUserApi(RegisterUserInput registerInput) {
        // Each call makes a new LiveData, so an observer sees only its own request: LOADING, then
        // SUCCESS or FAILED.
        final MutableLiveData<Resources<UserAuthResponse>> mutableResource = new MutableLiveData<>();
        registerUser = new RegisterUser(authToken, registerInput, new RegisterUser.RegisterUserListener() {

            @Override
            public void onRegisterUserPreExecuted() {
                mutableResource.setValue(new Resources<UserAuthResponse>(Resources.Status.LOADING));
            }

            @Override
            public void onRegisterUserPostExecuted(UserAuthResponse userAuthResponse, String response) {
                // Only code 200 counts as success. Any other code still carries the response with
                // FAILED, so the caller can read its message.
                if (userAuthResponse.getCode() == 200) {
                    mutableResource.setValue(new Resources<UserAuthResponse>(Resources.Status.SUCCESS, userAuthResponse));
                } else {
                    mutableResource.setValue(new Resources<UserAuthResponse>(Resources.Status.FAILED, userAuthResponse));
                }
            }

        });
        registerUser.execute();
        return mutableResource;
    }

    /**
     * Cancelling the ongoing api calls for this class Cancelled endpoints
     * registerUser
     */
    public void cancelApiCalls() {
        // Only the latest request is held, because registerUser is replaced on every call.
        if (registerUser != null) {
            registerUser.cancel(true);
        }
    }
}
