/*
 * Wraps the profile API controllers for a signed-in account. Each public method builds one request
 * object with the account access token from the shared PreferenceManager, runs it with execute(),
 * and turns its callback into a single listener call. An action's own success callback fires only
 * when the result reports code 200. Every other outcome, including a null result, goes to
 * onProfileActionError. The methods share no state besides the preference manager, so they can be
 * called in any order, and the token is read again for each request.
 */
package com.selmeto.tvod.architecture.user

import android.content.Context

import com.selmeto.tvapi.controller.AddProfile
import com.selmeto.tvapi.controller.DeleteProfile
import com.selmeto.tvapi.controller.GetProfileImage
import com.selmeto.tvapi.controller.GetProfileList
import com.selmeto.tvapi.controller.GetProfileToken
import com.selmeto.tvapi.controller.UpdateProfile
import com.selmeto.tvapi.input.AddProfileInput
import com.selmeto.tvapi.input.DeleteProfileInput
import com.selmeto.tvapi.input.ProfileTokenInput
import com.selmeto.tvapi.input.UpdateProfileInput
import com.selmeto.tvod.common.PreferenceManager
import com.selmeto.tvod.common.interfaces.ManageProfileListener

class ManageProfileHelper(val context: Context) {
    /**
     * Obtained once per helper. accessToken is read from it each time a request is built, so a
     * token stored later is used by the next call.
     */
    val preferenceManager: PreferenceManager = PreferenceManager.getInstance(context)

    fun fetchUserProfile(listener: ManageProfileListener) {
        GetProfileList(
            context,
            preferenceManager.accessToken,
            "getProfileList"
        ) { response, result ->
            if (result != null) {
                // Listing needs both code 200 and non-null data. Unlike the other actions,
                // failures here never pass the server message: both error branches report null.
                if (result.code == 200 && result.data != null) {
                    listener.onProfileFetched(response!!, result)
                } else {
                    listener.onProfileActionError(null)
                }
            } else {
                listener.onProfileActionError(null)
            }
        }.execute()
    }

    fun addUserProfile(addProfileInput: AddProfileInput, listener: ManageProfileListener) {
        // Only code 200 counts as success. Any other code passes the server message to
        // onProfileActionError. A null result reports an error with a null message.
        AddProfile(
            preferenceManager.accessToken,
            addProfileInput
        ) { control, result ->
            if (result != null && result.code == 200) {
                listener.onProfileAdded(result.message)
            }else {
                listener.onProfileActionError(result?.message)
            }
        }.execute()
    }

    fun deleteUserProfile(deleteProfileInput: DeleteProfileInput, listener: ManageProfileListener) {
        DeleteProfile(
            preferenceManager.accessToken,
            deleteProfileInput
        ) { control, result ->
            if (result != null && result.code == 200) {
                listener.onProfileDeleted(result.message)
            }else {
                listener.onProfileActionError(result?.message)
            }
        }.execute()
    }

    fun updateUserProfile(updateProfileInput: UpdateProfileInput, listener: ManageProfileListener) {
        UpdateProfile(
            preferenceManager.accessToken,
            updateProfileInput
        ) { control, result ->
            if (result != null && result.code == 200) {
                listener.onProfileUpdated(result.message)
            }else {
                listener.onProfileActionError(result?.message)
            }
        }.execute()
    }

    fun getAvatars(listener: ManageProfileListener) {
        GetProfileImage(preferenceManager.accessToken) { control, result ->
            if (result != null && result.code == 200) {
                // On code 200, only the avatar list from result.data is forwarded, not the whole
                // result.
                listener.onAvatarFetched(result.data.avatarList)
            } else {
                listener.onProfileActionError(result?.message)
            }
        }.execute()
    }

    fun getProfileTokenDetail(profileTokenInput: ProfileTokenInput, listener: ManageProfileListener) {
        GetProfileToken(
            preferenceManager.accessToken,
            profileTokenInput
        ) { control, result ->
            if (result != null && result.code == 200) {
                // The whole result is forwarded on success, so the listener reads the profile
                // token details from it rather than from a message string.
                listener.onProfileTokenObtained(result)
            }else {
                listener.onProfileActionError(result?.message)
            }
        }.execute()
    }

    companion object {
        private const val TAG = "ManageProfileHelper"
    }

}
