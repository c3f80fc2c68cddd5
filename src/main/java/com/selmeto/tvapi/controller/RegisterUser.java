/*
 * Registers a new account by posting name, mobile, email and password as a JSON body to the
 * register URL, run as an AsyncTask. The same response string is parsed twice, once into a
 * RegisterUserOutput and once into a UserAuthResponse. onPostExecute delivers both through two
 * overloads of one listener callback. A listener overrides whichever result type it needs, and the
 * other overload's empty default body does nothing.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.RegisterUserInput;
import com.selmeto.tvapi.output.RegisterUserOutput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class RegisterUser extends AsyncTask<Void, Void, String> {
    private final String authToken;
    private final RegisterUserListener listener;
    private final RegisterUserInput registerUserInput;
    /**
     * Both result fields start as empty objects so the catch block can mark them as failed.
     */
    private RegisterUserOutput registerUserOutput;
    private UserAuthResponse userAuthResponse;

    public RegisterUser(String authToken, RegisterUserInput registerUserInput, RegisterUserListener listener) {
        this.registerUserOutput = new RegisterUserOutput();
        this.userAuthResponse = new UserAuthResponse();
        this.authToken = authToken;
        this.registerUserInput = registerUserInput;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        listener.onRegisterUserPreExecuted();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        // The full name is sent under the username key.
        inputParams.put("username", registerUserInput.getFullName());
        inputParams.put("mobile", registerUserInput.getMobile());
        inputParams.put("user_email", registerUserInput.getEmail());
        inputParams.put("password", registerUserInput.getPassword());
        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getRegisterUrl(), inputParams, authToken);

        try {
            registerUserOutput = Util.getGSON().fromJson(response, RegisterUserOutput.class);
            // If the first parse throws, this line is skipped and both pre-built objects get the
            // failure fields. If only this parse throws, registerUserOutput already holds the
            // parsed reply, and the catch block overwrites its code, status and message.
            userAuthResponse = Util.getGSON().fromJson(response, UserAuthResponse.class);
        } catch (Exception e) {
            registerUserOutput.setCode(321);
            registerUserOutput.setStatus("FAILED");
            registerUserOutput.setMessage(e.getMessage());
            userAuthResponse.setCode(321);
            userAuthResponse.setStatus("FAILED");
            userAuthResponse.setMessage(e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        // The overload is picked by the static type of the first argument; both calls always run,
        // in this order, on the main thread.
        listener.onRegisterUserPostExecuted(registerUserOutput, response);
        listener.onRegisterUserPostExecuted(userAuthResponse, response);
    }


    public interface RegisterUserListener {
        void onRegisterUserPreExecuted();

        /**
         * Empty default bodies let a listener implement only the overload it cares about.
         */
        default void onRegisterUserPostExecuted(RegisterUserOutput registerUserOutput, String rawResponse) {
        }

        default void onRegisterUserPostExecuted(UserAuthResponse userAuthResponse, String rawResponse) {
        }
    }
}
