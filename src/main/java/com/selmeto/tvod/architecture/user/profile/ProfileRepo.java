/*
 * Loads the details of the user tied to the stored access token and sends profile updates through
 * API task classes. fetchUserDetails builds a new LiveData on each call, starts it at LOADING and
 * fills it from the callback, while every update publishes to the one LiveData returned by
 * getUpdateResponse. cancelApiCalls cancels the task held in each field, which is the most
 * recently created task of each kind.
 */
package com.selmeto.tvod.architecture.user.profile;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.selmeto.tvapi.controller.GetUserDetails;
import com.selmeto.tvapi.controller.UpdateUserProfile;
import com.selmeto.tvapi.data.UserDetails;
import com.selmeto.tvapi.input.UpdateUserProfileInput;
import com.selmeto.tvapi.input.UserDetailsInput;
import com.selmeto.tvapi.output.UpdateUserProfileOutput;
import com.selmeto.tvapi.output.UserDetailsOutput;
import com.selmeto.tvod.architecture.Resources;
import com.selmeto.tvod.common.CommonUtils;
import com.selmeto.tvod.common.PreferenceManager;

public class ProfileRepo {

    private static final String TAG = "ProfileRepo";
    private final PreferenceManager preferenceManager;
    private final Context context;

    GetUserDetails getUserDetails;
    UpdateUserProfile updateUserProfile;
    /**
     * Shared by all updateUser calls, so observers subscribe once through getUpdateResponse and
     * see the result of every update.
     */
    MutableLiveData<Resources<UpdateUserProfileOutput>> updateOutputResource;

    public ProfileRepo(Context context) {
        this.context = context;
        updateOutputResource = new MutableLiveData<>();
        preferenceManager = PreferenceManager.getInstance(context);
    }

    public MutableLiveData<Resources<UserDetails>> fetchUserDetails() {
        // Each call returns its own new LiveData that starts at LOADING, so calling the method
        // twice sends two requests and gives two independent streams.
        MutableLiveData<Resources<UserDetails>> mutableUserDetails = new MutableLiveData<>(new Resources(Resources.Status.LOADING));
        UserDetailsInput input = new UserDetailsInput();
        getUserDetails = new GetUserDetails(context, preferenceManager.getAccessToken(), input, "GetUserDetails", new GetUserDetails.UserDetailsListener() {
            @Override
            public void onGetUserDetailsPreExecuted() {

            }

            @Override
            public void onGetUserDetailsPostExecuted(UserDetailsOutput userDetailsOutput, String errorMsg) {
                Log.d(TAG, "UserDetailsOutput =>\n" + CommonUtils.getDataForLogging(userDetailsOutput));
                try {
                    // A non-200 code yields FAILED, and so does any exception thrown while reading
                    // the output, such as one caused by a null output.
                    if (userDetailsOutput.getCode() == 200 && !userDetailsOutput.getData().equals("")) {
                        mutableUserDetails.setValue(new Resources<>(Resources.Status.SUCCESS, userDetailsOutput.getData().getUserDetails()));
                    }else {
                        mutableUserDetails.setValue(new Resources<>(Resources.Status.FAILED));
                    }
                } catch (Exception e) {
                    mutableUserDetails.setValue(new Resources<>(Resources.Status.FAILED));
                }
            }
        });
        getUserDetails.execute();
        return mutableUserDetails;
    }

    public MutableLiveData<Resources<UpdateUserProfileOutput>> getUpdateResponse() {
        return updateOutputResource;
    }

    public void updateUser(UpdateUserProfileInput input) {
        updateUserProfile = new UpdateUserProfile(preferenceManager.getAccessToken(), input, new UpdateUserProfile.UpdateUserProfileListener() {
            @Override
            public void onUpdateUserProfilePreExecuted() {
                // LOADING is set only when the task reports pre-execute, not when updateUser is
                // called.
                updateOutputResource.setValue(new Resources<>(Resources.Status.LOADING));
            }

            @Override
            public void onUpdateUserProfilePostExecuted(UpdateUserProfileOutput output, String errorMsg) {
                // A null output carries the task's errorMsg, while a non-null output supplies its
                // own server message for both success and failure.
                if (output == null) {
                    updateOutputResource.setValue(new Resources<>(Resources.Status.FAILED, output, errorMsg));
                } else if (output.getCode() == 200) {
                    updateOutputResource.setValue(new Resources<>(Resources.Status.SUCCESS, output, output.getMessage()));
                }else {
                    updateOutputResource.setValue(new Resources<>(Resources.Status.FAILED,output,output.getMessage()));
                }
            }
        });
        updateUserProfile.execute();
    }

    /**
     * Only the tasks held in the two fields are cancelled, and each field holds the most recently
     * created task of its kind.
     */
    public void cancelApiCalls() {
        if (getUserDetails != null) {
            getUserDetails.cancel(true);
        }
        if (updateUserProfile != null) {
            updateUserProfile.cancel(true);
        }
    }
}
