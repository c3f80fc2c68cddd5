/*
 * Receives results of profile management calls: fetch, add, update, delete, avatars and profile
 * tokens. Every method does nothing by default, so implementers override only what they use.
 */
package com.selmeto.tvod.common.interfaces;

import com.selmeto.tvapi.data.Avatar;
import com.selmeto.tvapi.output.ProfileListOutput;
import com.selmeto.tvapi.output.UserAuthResponse;

import java.util.List;

public interface ManageProfileListener {

    default void onProfileFetched(String fetchAll, ProfileListOutput output) {
    }

    default void onProfileAdded(String message) {
    }

    default void onProfileUpdated(String message) {
    }

    default void onProfileDeleted(String message) {
    }

    default void onAvatarFetched(List<Avatar> avatarList) {
    }

    default void onProfileTokenObtained(UserAuthResponse response) {
    }

    /**
     * Failures from any of the profile actions arrive here as a message.
     */
    default void onProfileActionError(String message) {
    }
}
