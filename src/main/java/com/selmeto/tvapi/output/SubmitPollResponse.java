package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.PollItem;
import com.selmeto.tvapi.data.PollOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a poll reply: data holds the poll, its options and a total. getPollData and getPollOptions
 * fall back to new empty values, while getPollItem and getTotal return null when their keys are
 * absent.
 */
public class SubmitPollResponse extends BaseResponse {

    @SerializedName("data")
    private PollData data;


    /**
     * Named setPollData, but the JSON key is still data, taken from the field annotation.
     */
    public void setPollData(PollData data) {
        this.data = data;
    }

    public PollData getPollData() {
        if(data==null) return new PollData();
        return data;
    }

    public static class PollData{

        @SerializedName("poll")
        private PollItem pollItem;

        @SerializedName("options")
        private List<PollOption> pollOptions;

        /**
         * Read as a string, not a number, so callers parse it themselves if they need arithmetic.
         */
        @SerializedName("total")
        private String total;

        public PollItem getPollItem() {
            return pollItem;
        }

        public List<PollOption> getPollOptions() {
            if (pollOptions == null) return new ArrayList<>();
            return pollOptions;
        }

        public String getTotal() {
            return total;
        }

    }
}
