/*
 * Logs a user in as an AsyncTask and reports the reply in two shapes. doInBackground posts email,
 * password and mobile number with the auth token. It then parses the same reply both as
 * UserLoginOutput and as UserAuthResponse. onPostExecute calls the two listener overloads in that
 * order on the UI thread. Both overloads default to doing nothing, so a listener overrides only
 * the form it needs.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvapi.output.UserLoginOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class UserLogin extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final UserLoginInput userLoginInput;
    private final UserLoginListener listener;
    private UserLoginOutput userLoginOutput = new UserLoginOutput();
    private UserAuthResponse userAuthResponse = new UserAuthResponse();

    public UserLogin(String authToken, UserLoginInput userLoginInput, UserLoginListener listener) {
        this.authToken = authToken;
        this.userLoginInput = userLoginInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onUserLoginPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("user_email", userLoginInput.getEmail());
        inputParams.put("password", userLoginInput.getPassword());
        inputParams.put("mobile", userLoginInput.getMobileNumber());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getLoginUrl(), inputParams, authToken);
        try {
            userLoginOutput = Util.getGSON().fromJson(response, UserLoginOutput.class);
            // Parsed twice so each listener callback gets its own typed view of one reply; if the
            // first parse throws, the second is skipped.
            userAuthResponse = Util.getGSON().fromJson(response, UserAuthResponse.class);

        } catch (Exception e) {
            // The catch marks both objects with code 321, status FAILED and the exception message,
            // whichever instances they hold at that point.
            userLoginOutput.setCode(321);
            userLoginOutput.setStatus("FAILED");
            userLoginOutput.setMessage(e.getMessage());

            userAuthResponse.setCode(321);
            userAuthResponse.setStatus("FAILED");
            userAuthResponse.setMessage(e.getMessage());
        }

        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        listener.onUserLoginPostExecuted(userLoginOutput, s);
        // Runs after the UserLoginOutput callback, so a listener overriding both sees the login
        // output first.
        listener.onUserLoginPostExecuted(userAuthResponse, s);
    }


    public interface UserLoginListener {
        void onUserLoginPreExecuted();

        default void onUserLoginPostExecuted(UserLoginOutput userLoginOutput, String s){}

        default void onUserLoginPostExecuted(UserAuthResponse userAuthResponse1, String s){}


    }
}
