/*
 * Maps the ppvPlans reply (data, then ppvPlans, then ppv_plans_list) into PpvPlanItem entries.
 * Each getter along getData().getPlansData().getPpvPlanItems() returns a new empty object when its
 * value is missing. The chain therefore ends in a list, possibly empty, rather than null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.PpvPlanItem;

import java.util.ArrayList;
import java.util.List;

public class PpvPlansOutput extends BaseResponse {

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

        @SerializedName("ppvPlans")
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

            @SerializedName("ppv_plans_list")
            private List<PpvPlanItem> ppvPlanItems;

            /**
             * The fallback list is not kept, so items added to it are dropped; use setPpvPlanItems
             * to store a list.
             */
            public List<PpvPlanItem> getPpvPlanItems() {
                if(ppvPlanItems==null) return new ArrayList<>();
                return ppvPlanItems;
            }

            public void setPpvPlanItems(List<PpvPlanItem> ppvPlanItems) {
                this.ppvPlanItems = ppvPlanItems;
            }
        }
    }
}
