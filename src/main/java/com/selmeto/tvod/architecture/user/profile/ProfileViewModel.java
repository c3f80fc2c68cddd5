/*
 * Gives the UI access to profile loading and updating, checking the name locally before handing
 * the work to a ProfileRepo supplied through the nested factory. Validation messages go out on
 * their own string LiveData, and update results come from the repo's shared LiveData.
 */
package com.selmeto.tvod.architecture.user.profile;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmeto.tvapi.data.UserDetails;
import com.selmeto.tvapi.input.UpdateUserProfileInput;
import com.selmeto.tvapi.output.UpdateUserProfileOutput;
import com.selmeto.tvod.architecture.Resources;

public class ProfileViewModel extends ViewModel {

    private static final String TAG = "ProfileViewModel";

    private final ProfileRepo profileRepo;

    /**
     * Starts as an empty string, so observers receive "" before any validation has run.
     */
    private final MutableLiveData<String> mutableValidationMessage = new MutableLiveData<>("");

    public ProfileViewModel(ProfileRepo profileRepo) {
        this.profileRepo = profileRepo;
    }

    public static ProfileViewModelFactory getFactory(ProfileRepo profileRepo) {
        return new ProfileViewModelFactory(profileRepo);
    }

    /**
     * Each call sends a new request and returns a new LiveData, so the UI should observe the
     * result of a single call.
     */
    public LiveData<Resources<UserDetails>> getUserDetails() {
        return profileRepo.fetchUserDetails();
    }


    public LiveData<String> validationObservable() {
        return mutableValidationMessage;
    }

    public LiveData<Resources<UpdateUserProfileOutput>> getUpdateResponse() {
        return profileRepo.getUpdateResponse();
    }

    /**
     * A null or empty name only sets the validation message and sends no request. The mobile
     * number is set on the input only when it is non-empty, and the message is not cleared when a
     * later update succeeds.
     */
    public void updateUserProfile(String name, String mobile) {
        if (name == null || name.isEmpty()) {
            mutableValidationMessage.setValue("Please enter a valid name");
        } else {
            UpdateUserProfileInput input = new UpdateUserProfileInput();
            input.setUsername(name);
            if (mobile != null && !mobile.isEmpty()) {
                input.setMobile(mobile);
            }
            profileRepo.updateUser(input);
        }
    }

    /**
     * Ignores modelClass and always builds a ProfileViewModel around the given repo.
     */
    public static class ProfileViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private final ProfileRepo profileRepo;

        public ProfileViewModelFactory(ProfileRepo profileRepo) {
            this.profileRepo = profileRepo;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ProfileViewModel(profileRepo);
        }
    }

}
