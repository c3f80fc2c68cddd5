package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

public class GenerateSSTOutPut extends BaseResponse {

    @SerializedName("data")
    private Data data;

    /**
     * A missing value yields a new Data that is not stored.
     */
    public Data getData() {
        if (data == null)
            return new Data();
        return data;
    }

    public static class Data {
        /**
         * The token of the new transaction, handed on to checkout options and confirm checkout.
         */
        @SerializedName("sst_token")
        private String sstToken = "";

        public String getSstToken() {
            return sstToken;
        }
    }
}
