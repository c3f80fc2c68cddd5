/*
 * Checks a one-time password with the server as an AsyncTask. doInBackground builds the request
 * from the OTP input, choosing email or mobile fields. It posts the request with the auth token
 * and parses the reply into apiResponse. onPostExecute hands that and the raw reply to the
 * listener on the UI thread. There is no pre-execute listener callback.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class ValidateOtp extends AsyncTask<Void, Void, String> {

    private static final String TAG = "ValidateOtp";
    private final String authToken;
    private final ValidateOtpListener listener;
    private OtpInput input;
    private ApiResponse apiResponse = new ApiResponse();

    public ValidateOtp(String authToken, OtpInput input, ValidateOtpListener listener) {
        this.authToken = authToken;
        this.input = input;
        this.listener = listener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected String doInBackground(Void... voids) {
        LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
        inputParams.put("otp_request_event_type", input.getOtpRequestEventType());
        inputParams.put("otp_request_role", input.getOtpRequestRole());
        // Email validation sends the email and username; otherwise only the mobile number is sent,
        // so the two sets of keys never appear together.
        if (input.isEmailValidation()) {
            inputParams.put("otp_request_email", input.getEmail());
            inputParams.put("username", input.getUserName());
        } else {
            inputParams.put("otp_request_mobile", input.getMobileNo());
        }
        // The SSO flag is added only when true, so a false value is left out of the request rather
        // than sent.
        if (input.isOtpRequestSso()) {
            inputParams.put("otp_request_sso", input.isOtpRequestSso());
        }
        inputParams.put("otp_application_id", input.getOtpApplicationId());
        inputParams.put("otp_value", input.getOtpValue());

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getValidateOtpUrl(), inputParams, authToken);
        try {
            apiResponse = Util.getGSON().fromJson(response, ApiResponse.class);
        } catch (Exception e) {
            // On a parse failure the initial ApiResponse carries code 321 and the exception
            // message.
            apiResponse.setError(321, "FAILED", e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        listener.validateOtpPostExecuted(apiResponse, s);
    }

    public interface ValidateOtpListener {
        void validateOtpPostExecuted(ApiResponse output, String response);
    }
}
