/*
 * Maps a cast-list reply where the list sits directly at data.castList, one level shallower than
 * in CastDetailsOutput. getData and getCastList each substitute an empty object or list for null,
 * so the chain never yields null, and the substitutes are not stored back into the fields.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CastDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response Class for fetching cast list
 */
public class CastListOutput extends BaseResponse {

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

    public class Data {
        @SerializedName("castList")
        private List<CastDetailsItem> castList;

        public void setCastList(List<CastDetailsItem> castList) {
            this.castList = castList;
        }

        public List<CastDetailsItem> getCastList() {
            if (castList == null) {
                return new ArrayList<>();
            }
            return castList;
        }
    }
}
