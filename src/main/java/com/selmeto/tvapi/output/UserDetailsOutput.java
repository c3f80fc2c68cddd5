package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.UserDetails;

import java.util.List;

/**
 * Maps a reply whose getUserDetails key holds an array of UserDetails, of which only the first
 * element is exposed.
 */
public class UserDetailsOutput extends BaseResponse {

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
        @SerializedName("getUserDetails")
        private List<UserDetails> userDetails;

        /**
         * Takes element 0 when the list has any entries. A missing or empty array gives a new
         * empty UserDetails, and entries past the first are ignored, so an array of a then b
         * returns a.
         */
        public UserDetails getUserDetails() {
            if (userDetails == null || userDetails.isEmpty())
                return new UserDetails();
            else
                return userDetails.get(0);
        }

    }
}
