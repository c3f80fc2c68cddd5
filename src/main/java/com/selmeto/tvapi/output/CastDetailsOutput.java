/*
 * Maps a cast-details reply nested at data.castList.cast_list into a list of CastDetailsItem.
 * Every getter on that path returns a new empty object or list when its field is null, so a caller
 * can chain getData().getCastList().getCastDetailsItems() and receive an empty list rather than
 * null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CastDetailsItem;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON Response Class for fetching cast details
 */
public class CastDetailsOutput extends BaseResponse {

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
        private CastList castList;

        public CastList getCastList() {
            if (castList == null) {
                return new CastList();
            }
            return castList;
        }

        /**
         * Has a getter only, so its list is set solely by deserialization.
         */
        public class CastList {
            @SerializedName("cast_list")
            private List<CastDetailsItem> castDetailsItems;

            public List<CastDetailsItem> getCastDetailsItems() {
                if (castDetailsItems == null) {
                    return new ArrayList<>();
                }
                return castDetailsItems;
            }


        }
    }
}
