/*
 * Click callbacks for profile items, all empty defaults; selectProfile is overloaded with and
 * without an item.
 */
package com.selmeto.tvod.common.interfaces;

import com.selmeto.tvapi.output.ProfileItem;

public interface ProfileItemClickListener {

    default void selectProfile()  { }

    default void selectProfile(ProfileItem item)  {
    }

    default void addProfile(ProfileItem item) {
    }

    default void editProfile(ProfileItem item)  {
    }
}
