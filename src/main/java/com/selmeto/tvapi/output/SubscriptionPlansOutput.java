package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.PageInfo;
import com.selmeto.tvapi.data.SubscriptionPlansItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps a paged subscription plans reply: data, then subscriptionPlans, which holds page_info and
 * subscription_plans_list. Every getter on that path, including getPageInfo, substitutes a new
 * empty object for a missing value. So neither getData().getPlansData().getSubscriptionPlans() nor
 * getPageInfo() returns null. PageInfo here is the shared com.selmeto.tvapi.data type, unlike the
 * nested one in the related content reply.
 */
public class SubscriptionPlansOutput extends BaseResponse {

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
        @SerializedName("subscriptionPlans")
        private PlansData plansData;

        public void setPlansData(PlansData plansData) {
            this.plansData = plansData;
        }

        public PlansData getPlansData() {
            if (plansData == null)
                return new PlansData();
            return plansData;
        }

        public class PlansData {

            @SerializedName("page_info")
            private PageInfo pageInfo;

            @SerializedName("subscription_plans_list")
            private List<SubscriptionPlansItem> subscriptionPlans;

            /**
             * Unlike getPageInfo in the payment history reply, this falls back to a new PageInfo
             * instead of returning null. The fallback is not stored.
             */
            public PageInfo getPageInfo() {
                if(pageInfo!=null) {
                    return pageInfo;
                }
                return new PageInfo();
            }

            public void setPageInfo(PageInfo pageInfo) {
                this.pageInfo = pageInfo;
            }

            public void setSubscriptionPlans(List<SubscriptionPlansItem> subscriptionPlans) {
                this.subscriptionPlans = subscriptionPlans;
            }

            /**
             * Builds the fallback list per call and does not keep it, so use setSubscriptionPlans
             * to store one.
             */
            public List<SubscriptionPlansItem> getSubscriptionPlans() {
                if (subscriptionPlans == null)
                    return new ArrayList<>();
                return subscriptionPlans;
            }
        }
    }
}
