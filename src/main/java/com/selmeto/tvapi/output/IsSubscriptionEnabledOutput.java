/*
 * Reads two flags, is_user_subscribed and is_subscription_enabled, from
 * data.isSubscriptionEnabled. getData and getIsSubscriptionEnabled fall back to new, unstored
 * objects when their fields are null, so a response without the block reports both flags as false.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

public class IsSubscriptionEnabledOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * The field name differs from its accessors; Gson binds it by the annotation, not by the
         * field name.
         */
        @SerializedName("isSubscriptionEnabled")
        private IsSubscriptionEnabled isisSubscriptionEnabled;

        public IsSubscriptionEnabled getIsSubscriptionEnabled() {
            if (isisSubscriptionEnabled == null) {
                return new IsSubscriptionEnabled();
            }
            return isisSubscriptionEnabled;
        }

        public void setIsSubscriptionEnabled(IsSubscriptionEnabled isisSubscriptionEnabled) {
            this.isisSubscriptionEnabled = isisSubscriptionEnabled;
        }
    }

    /**
     * An inner class of the outer response rather than of Data. Data can still construct one
     * because Data is itself an inner class with access to the enclosing response instance.
     */
    public class IsSubscriptionEnabled {

        @SerializedName("is_user_subscribed")
        private boolean isUserSubscribed;

        public boolean isUserSubscribed() {
            return isUserSubscribed;
        }

        public void setUserSubscribed(boolean userSubscribed) {
            isUserSubscribed = userSubscribed;
        }

        @SerializedName("is_subscription_enabled")
        private boolean isSubscriptionEnabled;

        public boolean isSubscriptionEnabled() {
            return isSubscriptionEnabled;
        }

        public void setSubscriptionEnabled(boolean subscriptionEnabled) {
            isSubscriptionEnabled = subscriptionEnabled;
        }
    }
}
