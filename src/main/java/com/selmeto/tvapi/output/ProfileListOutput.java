/*
 * Maps a reply whose data object holds getProfileList, a JSON array of ProfileItem entries.
 * getData and getProfileItems fall back to new empty values, so callers can iterate the result
 * without a null check.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ProfileListOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null)
            return new Data();
        return data;
    }

    public class Data {
        @SerializedName("getProfileList")
        private List<ProfileItem> profileItems;

        /**
         * The empty list returned for a missing key is not stored, so adding to it leaves this
         * object unchanged.
         */
        public List<ProfileItem> getProfileItems() {
            if (profileItems == null)
                return new ArrayList<>();
            return profileItems;
        }

        public void setProfileItems(List<ProfileItem> profileItems) {
            this.profileItems = profileItems;
        }

    }
}
