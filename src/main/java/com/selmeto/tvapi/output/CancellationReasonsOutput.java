/*
 * Unwraps the cancellation reason list nested at
 * data.cancellationReasons.cancellation_reasons_list. Each level's getter substitutes a new empty
 * object or list for a null field, so
 * getData().getCancellationReasons().getCancellationReasonsItems() can be chained without null
 * checks and yields an empty list when any level is missing.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.CancellationReasonsItem;

import java.util.ArrayList;

/**
 * JSON Output class for cancellation reasons
 */
public class CancellationReasonsOutput extends BaseResponse {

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

    /**
     * Static nested class, unlike Data, so getCancellationReasons can create the fallback with new
     * without an enclosing instance.
     */
    public static class CancellationReason {
        @SerializedName("cancellation_reasons_list")
        private ArrayList<CancellationReasonsItem> cancellationReasonsItems;

        public ArrayList<CancellationReasonsItem> getCancellationReasonsItems() {
            if (cancellationReasonsItems == null) {
                return new ArrayList<>();
            }
            return cancellationReasonsItems;
        }
    }

    public class Data {
        @SerializedName("cancellationReasons")
        private CancellationReason cancellationReasons;

        public CancellationReason getCancellationReasons() {
            if (cancellationReasons == null) {
                return new CancellationReason();
            }
            return cancellationReasons;
        }
    }
}
