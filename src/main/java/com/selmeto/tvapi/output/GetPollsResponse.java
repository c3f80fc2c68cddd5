/*
 * Reads a list of poll items from data.poll. getData and getPollItems both return new empty values
 * for null fields, so callers can iterate the polls without null checks.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.PollItem;

import java.util.ArrayList;
import java.util.List;

public class GetPollsResponse extends BaseResponse {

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

        /**
         * Has no setter, so only Gson fills it; the empty fallback list from getPollItems is not
         * kept.
         */
        @SerializedName("poll")
        private List<PollItem> pollItems;

        public List<PollItem> getPollItems() {
            if (pollItems == null){
                return new ArrayList<>();
            }
            return pollItems;
        }
    }
}
