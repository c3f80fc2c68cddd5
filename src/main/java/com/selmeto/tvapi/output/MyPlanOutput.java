/*
 * Maps a reply nested three levels deep (data, then myPlans, then my_plans_list) into MyPlansItem
 * entries. Each level's getter substitutes an empty object when its value is absent, so
 * getData().getPlansData().getMyPlans() never yields null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.MyPlansItem;

import java.util.ArrayList;
import java.util.List;

public class MyPlanOutput extends BaseResponse {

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

        @SerializedName("myPlans")
        private PlansData plansData;

        public void setPlansData(PlansData plansData) {
            this.plansData = plansData;
        }

        /**
         * PlansData is an inner class of Data, so the fallback is created bound to the current
         * Data instance.
         */
        public PlansData getPlansData() {
            if (plansData == null)
                return new PlansData();
            return plansData;
        }

        public class PlansData {

            @SerializedName("my_plans_list")
            private List<MyPlansItem> myPlans;


            public void setMyPlans(List<MyPlansItem> myPlans) {
                this.myPlans = myPlans;
            }

            /**
             * Returns an unstored empty list when my_plans_list was missing, so use setMyPlans to
             * keep a list.
             */
            public List<MyPlansItem> getMyPlans() {
                if (myPlans == null)
                    return new ArrayList<>();
                return myPlans;
            }

        }
    }
}
