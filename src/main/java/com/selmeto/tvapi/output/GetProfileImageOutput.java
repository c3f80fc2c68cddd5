/*
 * Reads the avatar list from the avatartList key inside data. getData supplies a new, unstored
 * Data when data is null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.Avatar;

import java.util.ArrayList;
import java.util.List;

public class GetProfileImageOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }


    public static class Data {

        @SerializedName("avatartList")
        private List<Avatar> avatarList;

        public List<Avatar> getAvatarList() {
            // Unlike the getData fallback, this stores the new list in the field, so later calls
            // return the same list and items added to it persist.
            if (avatarList == null){
                avatarList = new ArrayList<>();
            }
            return avatarList;
        }

        public void setAvatarList(List<Avatar> avatarList) {
            this.avatarList = avatarList;
        }
    }
}
