/*
 * Maps a registration reply whose data object deserializes straight into UserAuthData, the type
 * the login and auth replies also use. getData returns a new empty UserAuthData when data is
 * missing.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.UserAuthData;

public class RegisterUserOutput extends BaseResponse {

    @SerializedName("data")
    private UserAuthData data;

    public void setData(UserAuthData data) {
        this.data = data;
    }

    public UserAuthData getData() {
        if (data == null)
            return new UserAuthData();
        return data;
    }

}
