/*
 * Loads a user's details with a GraphQL request built from the app token, product key, user UUID
 * and account type, then parses the reply on the main thread into a UserDetailsOutput for the
 * listener. Control runs from the pre-execute callback, through the background request, to parsing
 * and the post-execute callback, and each instance runs once.
 */
package com.selmeto.tvapi.controller;

import android.content.Context;
import android.os.AsyncTask;

import com.selmeto.tvapi.input.UserDetailsInput;
import com.selmeto.tvapi.output.UserDetailsOutput;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;

public class GetUserDetails extends AsyncTask<Void, Void, String> {

    private final UserDetailsListener listener;
    private final WeakReference<Context> weakContext;
    private final String authToken;
    private final UserDetailsInput userDetailsInput;
    private UserDetailsOutput userDetailsOutput = new UserDetailsOutput();
    /**
     * Default query asset; the second constructor replaces it only with a name that
     * Util.isValidAsset accepts.
     */
    private String queryFileName = "getUserDetails";

    public GetUserDetails(Context context, String authToken, UserDetailsInput userDetailsInput, UserDetailsListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.userDetailsInput = userDetailsInput;
        this.listener = listener;

    }


    /**
     * An invalid queryFileName is ignored without error, and the default getUserDetails asset is
     * used.
     */
    public GetUserDetails(Context context, String authToken, UserDetailsInput userDetailsInput, String queryFileName, UserDetailsListener listener) {

        this.weakContext = new WeakReference<>(context);
        this.authToken = authToken;
        this.userDetailsInput = userDetailsInput;
        this.listener = listener;
        if (Util.isValidAsset(context, queryFileName)) {
            this.queryFileName = queryFileName;
        }

    }


    @Override
    protected void onPreExecute() {

        super.onPreExecute();
        listener.onGetUserDetailsPreExecuted();

    }

    @Override
    protected String doInBackground(Void... voids) {

        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("app_token", userDetailsInput.getAppToken());
        inputParams.put("product_key", userDetailsInput.getProductKey());
        inputParams.put("user_uuid", userDetailsInput.getUserUUID());
        inputParams.put("account_type", userDetailsInput.getAccountType());

        // The operation name stays getUserDetails even when a custom file comes from the second
        // constructor. weakContext.get() is null if the Context has been collected.
        String query = Util.getQuery(weakContext.get(), "getUserDetails", inputParams, queryFileName);
        String response = Util.networkRequester.graphQLRequest(APIUrlConstants.getUserDetailsUrl(), query, authToken);

        return response;

    }

    @Override
    protected void onPostExecute(String response) {

        super.onPostExecute(response);

        try {
            // On any parse exception the preset empty object gets code 321, status FAILED and the
            // exception message, and the listener still gets the raw response.
            userDetailsOutput = Util.getGSON().fromJson(response, UserDetailsOutput.class);
        } catch (Exception e) {
            userDetailsOutput.setCode(321);
            userDetailsOutput.setStatus("FAILED");
            userDetailsOutput.setMessage(e.getMessage());
        }
        listener.onGetUserDetailsPostExecuted(userDetailsOutput, response);

    }

    public interface UserDetailsListener {

        void onGetUserDetailsPreExecuted();

        void onGetUserDetailsPostExecuted(UserDetailsOutput userDetailsOutput, String response);

    }
}
