/*
 * Maps a paged payment history reply: data, then paymentHistory, which holds page_info and
 * payment_history_list. The getters from getData down to getPaymentHistoryItems fall back to new
 * empty objects, so the chain yields a list even when keys are missing. getPageInfo has no
 * fallback and can return null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.PageInfo;
import com.selmeto.tvapi.data.PaymentHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class PaymentHistoryOutput extends BaseResponse {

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
        @SerializedName("paymentHistory")
        private PaymentHistoryData paymentHistory;

        public void setPaymentHistory(PaymentHistoryData paymentHistory) {
            this.paymentHistory = paymentHistory;
        }

        /**
         * PaymentHistoryData is static, so the fallback is built without any outer instance.
         */
        public PaymentHistoryData getPaymentHistory() {
            if(paymentHistory == null) return new PaymentHistoryData();
            return paymentHistory;
        }
    }

    public static class PaymentHistoryData{

        @SerializedName("page_info")
        private PageInfo pageInfo;

        /**
         * Unlike pageInfo, this field has no setter.
         */
        @SerializedName("payment_history_list")
        List<PaymentHistoryItem> paymentHistoryItems;

        public void setPageInfo(PageInfo pageInfo) {
            this.pageInfo = pageInfo;
        }

        /**
         * Returns null when page_info was absent, so check it before reading.
         */
        public PageInfo getPageInfo() {
            return pageInfo;
        }
        public List<PaymentHistoryItem> getPaymentHistoryItems() {
            // Builds a new empty list per call when the key was missing; the list is not kept.
            if(paymentHistoryItems == null) return new ArrayList<>();
            return paymentHistoryItems;
        }
    }
}
