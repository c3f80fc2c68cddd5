/*
 * Repository that requests a sign-in code with the stored access token and reports the outcome
 * through a single LiveData that starts as LOADING. generateSignInCode creates and runs the
 * request, and cancelApiCall cancels the most recent one.
 */
package com.selmeto.tvod.architecture.auth.codebaselogin;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GenerateSignInCode;
import com.selmeto.tvapi.input.GenerateSignInCodeInput;
import com.selmeto.tvapi.output.GenerateSignInCodeOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.PreferenceManager;

public class SignInCodeRepo {
    PreferenceManager preferenceManager;
    /**
     * One instance serves the repo's whole lifetime. Every call returns this same LiveData, a
     * later result replaces an earlier one, and the value is not reset to LOADING between calls.
     */
    MutableLiveData<Resources<GenerateSignInCodeOutput>> mutableLiveData = new MutableLiveData<>(new Resources<>(Resources.Status.LOADING));
    private GenerateSignInCodeInput generateSignInCodeInput;
    private GenerateSignInCode generateSignInCode;

    public SignInCodeRepo(Context mContext, GenerateSignInCodeInput generateSignInCodeInput) {
        this.generateSignInCodeInput = generateSignInCodeInput;
        preferenceManager = PreferenceManager.getInstance(mContext);
    }

    public MutableLiveData<Resources<GenerateSignInCodeOutput>> generateSignInCode() {
        // The access token is read when this is called, not in the constructor, so a token saved
        // after the repo was built is still used.
        generateSignInCode = new GenerateSignInCode(preferenceManager.getAccessToken(), generateSignInCodeInput, (data, jsonString) -> {
            System.out.println("Data is : " + jsonString);
            // Only code 200 counts as success. Any other code gives FAILED carrying the server's
            // message and no data.
            if (data.getCode() == 200) {
                mutableLiveData.setValue(new Resources<>(Resources.Status.SUCCESS, data));
            } else
                mutableLiveData.setValue(new Resources<>(Resources.Status.FAILED, data.getMessage()));
        });
        generateSignInCode.execute();
        return mutableLiveData;
    }

    public void cancelApiCall() {
        if (generateSignInCode != null) {
            // Only the latest request is kept, so after two calls only the second can be
            // cancelled.
            generateSignInCode.cancel(true);
        }
    }

}
