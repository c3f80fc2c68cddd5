/*
 * Wraps the isAuthorized object of a response's data block in an IsContentAuthorizedItem. getData
 * and getIsContentAuthorized each return a fresh default when their field is null, so a missing
 * block reads as a default item whose values depend on that class's own initialisation. Those
 * defaults are not stored.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.IsContentAuthorizedItem;

public class IsContentAuthorizedOutput extends BaseResponse {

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

        @SerializedName("isAuthorized")
        private IsContentAuthorizedItem isContentAuthorized;

        public void setIsContentAuthorized(IsContentAuthorizedItem isContentAuthorized) {
            this.isContentAuthorized = isContentAuthorized;
        }

        public IsContentAuthorizedItem getIsContentAuthorized() {
            if (isContentAuthorized == null) {
                return new IsContentAuthorizedItem();
            }
            return isContentAuthorized;
        }
    }
}
