/*
 * Logs an admin user in by posting email, password and product key as JSON without an access
 * token. The reply is then parsed into an AccessTokenResponse on the UI thread and passed with the
 * raw text to the listener. The listener's pre-execute hook runs before the request starts.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.UserLoginInput;
import com.selmeto.tvapi.output.AccessTokenResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class AdminUserLogin extends AsyncTask<Void, Void, String> {

    private static final String TAG = "AdminUserLogin";
    private final UserLoginInput userLoginInput;
    private final AdminUserLoginListener listener;
    private AccessTokenResponse accessTokenResponse;

    public AdminUserLogin(UserLoginInput userLoginInput, AdminUserLoginListener listener) {
        accessTokenResponse = new AccessTokenResponse();
        this.userLoginInput = userLoginInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onAdminUserLoginPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("email", userLoginInput.getEmail());
        inputParams.put("password", userLoginInput.getPassword());
        inputParams.put("product_key", userLoginInput.getProductKey());
        // Uses the overload without a token argument, so only the three body fields identify the
        // caller.
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getAdminUserLogin(), inputParams);
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        try {
            // A parse exception leaves the constructor's instance in place and marks it code 321,
            // FAILED, with the exception message; a null or empty response parses to null without
            // an exception.
            accessTokenResponse = Util.getGSON().fromJson(response, AccessTokenResponse.class);
        } catch (Exception e) {
            accessTokenResponse.setCode(321);
            accessTokenResponse.setStatus("FAILED");
            accessTokenResponse.setMessage(e.getMessage());
        }
        listener.onAdminUserLoginPostExecute(accessTokenResponse, response);
    }

    public interface AdminUserLoginListener {
        void onAdminUserLoginPreExecuted();

        void onAdminUserLoginPostExecute(AccessTokenResponse accessTokenResponse, String response);
    }
}
