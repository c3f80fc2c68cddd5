package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.SkipData;

import java.util.List;

/**
 * Maps a reply whose data holds skipIntroDetails, a list of SkipData. getData falls back to a new
 * Data, but getSkipDataList has no fallback. It returns null when the key is absent, so callers
 * must check before iterating.
 */
public class SkipIntroResponse extends BaseResponse {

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

        @SerializedName("skipIntroDetails")
        private List<SkipData> skipDataList;

        /**
         * Null when skipIntroDetails was missing, including on the fallback Data from getData.
         */
        public List<SkipData> getSkipDataList() {
            return skipDataList;
        }

        public void setSkipDataList(List<SkipData> skipDataList) {
            this.skipDataList = skipDataList;
        }
    }
}
