/*
 * Maps a reply whose data object carries a monetization_methods list. It is read through
 * getData().getMonetizationMethods(), and both getters fall back to empty values instead of null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.MonetizationMethodsItem;

import java.util.ArrayList;
import java.util.List;

public class MonetizationOutput extends BaseResponse {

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
        @SerializedName("monetization_methods")
        private List<MonetizationMethodsItem> monetizationMethods;

        /**
         * An absent list yields a new empty ArrayList on each call, so adding to it does not
         * change this object.
         */
        public List<MonetizationMethodsItem> getMonetizationMethods() {
            if (monetizationMethods == null)
                return new ArrayList<>();
            return monetizationMethods;
        }

        public void setMonetizationMethods(List<MonetizationMethodsItem> monetizationMethods) {
            this.monetizationMethods = monetizationMethods;
        }
    }
}
