/*
 * Signs a user in with a social account, without using AsyncTask. It posts name, email, full
 * mobile number and authentication mode as a JSON body to the social-login URL. The request runs
 * on a single-thread executor owned by the instance, and the result is posted to the main looper,
 * so the listener runs on the UI thread. The callback passes the raw response first and the parsed
 * UserAuthResponse second.
 */
package com.selmeto.tvapi.controller;

import android.os.Handler;
import android.os.Looper;

import com.selmeto.tvapi.input.UserAuthInput;
import com.selmeto.tvapi.output.UserAuthResponse;
import com.selmeto.tvapi.util.APIUrlConstants;
import com.selmeto.tvapi.util.Util;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class SocialLogin {
    private static final String TAG = "SocialLogin";
    /**
     * At most one worker thread, which stops as soon as it is idle; execute() calls on one
     * instance queue up and run one after another.
     */
    ExecutorService executor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
    Handler handler = new Handler(Looper.getMainLooper());
    private UserAuthResponse userAuthResponse;
    private SocialLoginListener listener;
    private UserAuthInput input;
    private String accessToken;

    public SocialLogin(String accessToken, UserAuthInput input, SocialLoginListener listener) {
        this.userAuthResponse = new UserAuthResponse();
        this.accessToken = accessToken;
        this.input = input;
        this.listener = listener;
    }

    public void execute() {
        executor.execute(() -> {
            LinkedHashMap<String, Object> inputParams = new LinkedHashMap<>();
            inputParams.put("username", input.getName());
            inputParams.put("user_email", input.getEmail());
            inputParams.put("mobile", input.getFullMobileNo());
            inputParams.put("authentication_mode", input.getAuthenticationMode());

            String response = Util.networkRequester.postJSONBodyRequest(APIUrlConstants.getSocialLoginUrl(), inputParams, accessToken);

            try {
                // On success the field is replaced by the parsed object; on failure the existing
                // object gets code 321, status FAILED and the message.
                userAuthResponse = Util.getGSON().fromJson(response, UserAuthResponse.class);
            } catch (Exception e) {
                userAuthResponse.setError(321, "FAILED", e.getMessage());
            }
            // The posted lambda reads the userAuthResponse field when the main thread runs it,
            // while response is a captured local.
            handler.post(() -> listener.onSocialLoginResponse(response, userAuthResponse));
        });
    }

    public interface SocialLoginListener {
        void onSocialLoginResponse(String response, UserAuthResponse userAuthResponse);
    }
}
