/*
 * Repository that sends a login request with the auth token given at construction. Each call
 * reports LOADING, then SUCCESS or FAILED, through a new LiveData. The latest request is kept so
 * cancelApiCalls can stop it.
 */
package com.selmeto.tvod.architecture.auth.login;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.UserLogin;
import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvod.architecture.Resources;

public class LoginRepo {
    private final String authToken;
    private final String TAG = LoginRepo.class.getSimpleName();
    private UserLogin userLogin;

    public LoginRepo(String authToken) {
        this.authToken = authToken;
    }

    public MutableLiveData<Resources<UserAuthResponse>> callUserLoginApi(UserLoginInput userLoginInput) {
        // A fresh LiveData per call, holding no value until the pre-execute callback sets LOADING.
        MutableLiveData<Resources<UserAuthResponse>> mutableResource = new MutableLiveData<>();
        userLogin = new UserLogin(authToken, userLoginInput, new UserLogin.UserLoginListener() {
            @Override
            public void onUserLoginPreExecuted() {
                mutableResource.setValue(new Resources<>(Resources.Status.LOADING));
            }

            @Override
            public void onUserLoginPostExecuted(UserAuthResponse data, String jsonString) {
                if (data.getCode() == 200) {
                    mutableResource.setValue(new Resources<>(Resources.Status.SUCCESS, data));
                } else {
                    // Unlike the sign-in code repo, a failure keeps the whole response as data and
                    // leaves the message null, so observers read error details from the response
                    // object.
                    mutableResource.setValue(new Resources<>(Resources.Status.FAILED, data));
                }
            }
        });
        userLogin.execute();

        return mutableResource;
    }

    public void cancelApiCalls() {
        if (userLogin != null) {
            userLogin.cancel(true);
        }
    }
}
