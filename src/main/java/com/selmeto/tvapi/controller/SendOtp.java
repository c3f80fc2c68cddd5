/*
 * Requests a one-time code, run as an AsyncTask. The JSON body always carries the event type, role
 * and application id. It adds either the email and username or the mobile number, plus optional
 * resend and SSO flags. There is a single listener callback, delivered after the request with the
 * parsed ApiResponse and the raw response; onPreExecute notifies no one.
 */
package com.selmeto.tvapi.controller;

import android.os.AsyncTask;

import com.selmeto.tvapi.input.OtpInput;
import com.selmeto.tvapi.output.ApiResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;

public class SendOtp extends AsyncTask<Void, Void, String> {
    private static final String TAG = "SendOtp";
    private final SendOtpListener listener;
    private final String authToken;
    private OtpInput input;
    private ApiResponse apiResponse;

    public SendOtp(String authToken, OtpInput input, SendOtpListener listener) {
        this.apiResponse = new ApiResponse();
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
        inputParams.put("otp_application_id", input.getOtpApplicationId());
        // Email and mobile are exclusive. When isEmailValidation() is true, only otp_request_email
        // and username are added; otherwise only otp_request_mobile is added.
        if (input.isEmailValidation()) {
            inputParams.put("otp_request_email", input.getEmail());
            inputParams.put("username", input.getUserName());
        } else {
            inputParams.put("otp_request_mobile", input.getMobileNo());
        }
        // The resend flag is added only when true, so a first request's body leaves the key out
        // instead of sending false.
        if (input.getResentOtpRequest()) {
            inputParams.put("resend_otp_request", input.getResentOtpRequest());
        }
        // sso_email reads the same getEmail() value in either branch, so a mobile request with SSO
        // on still sends an email. An email request with SSO on carries that address twice, under
        // otp_request_email and sso_email.
        if (input.isOtpRequestSso() == true) {
            inputParams.put("otp_request_sso", input.isOtpRequestSso());
            inputParams.put("sso_email", input.getEmail());
        }

        String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getSendOtpUrl(), inputParams, authToken);

        try {
            apiResponse = Util.getGSON().fromJson(response, ApiResponse.class);
        } catch (Exception e) {
            // setError records code 321, status FAILED and the exception's message when parsing
            // fails.
            apiResponse.setError(321, "FAILED", e.getMessage());
        }
        return response;
    }

    @Override
    protected void onPostExecute(String response) {
        super.onPostExecute(response);
        listener.sendOtpPostExecuted(apiResponse, response);
    }

    public interface SendOtpListener {
        void sendOtpPostExecuted(ApiResponse apiResponse, String response);
    }

}
