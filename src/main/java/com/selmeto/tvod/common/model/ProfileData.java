/*
 * Wraps a ProfileItem, itself being a Serializable ProfileItem; the getter never returns null.
 */
package com.selmeto.tvod.common.model;

import com.selmeto.tvapi.output.ProfileItem;

import java.io.Serializable;

public class ProfileData extends ProfileItem implements Serializable {

    private ProfileItem profileItem;

    public ProfileData(ProfileItem profileItem) {
        this.profileItem = profileItem;
    }

    public ProfileItem getProfileItem() {
        // While the field is null, each call returns a new empty ProfileItem that is not stored.
        if(profileItem == null)
            return new ProfileItem();
        return profileItem;
    }
}
