/*
 * Holds one subscription plan as mapped by Gson, including its list of PriceItem entries under
 * "price". As in PriceItem, the is_default and plan_status values are stored as Object and
 * converted to int only when they are Numbers, with 0 for anything else. An extra isActive flag
 * sits alongside the JSON fields.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPlansItem {

    @SerializedName("subscription_plan_uuid")
    private String subscriptionPlanUUID = "";

    @SerializedName("plan_name")
    private String planName = "";

    @SerializedName("plan_description")
    private String planDescription = "";

    @SerializedName("is_default")
    private Object isDefault = 0;

    @SerializedName("plan_status")
    private Object planStatus = 0;

    @SerializedName("price")
    private List<PriceItem> price;

    @SerializedName("external_plan_id")
    private String externalPlanId = "";

    private boolean isActive;

    public String getSubscriptionPlanUUID() {
        return subscriptionPlanUUID;
    }

    public void setSubscriptionPlanUUID(String id) {
        this.subscriptionPlanUUID = id;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDescription() {
        return planDescription;
    }

    public void setPlanDescription(String planDescription) {
        this.planDescription = planDescription;
    }

    /**
     * A parsed 1, held as the Double 1.0, returns 1; null, a string or a boolean return 0, so 0
     * cannot tell "not default" from "unreadable".
     */
    public int getIsDefault() {
        if (isDefault instanceof Number)
            return ((Number) isDefault).intValue();

        return 0;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public int getPlanStatus() {
        if (planStatus instanceof Number)
            return ((Number) planStatus).intValue();

        return 0;
    }

    public void setPlanStatus(int planStatus) {
        this.planStatus = planStatus;
    }

    /**
     * A null list gives a new empty list that is not stored, so adding to it does not change the
     * plan; use setPrice.
     */
    public List<PriceItem> getPrice() {
        return price != null ? price : new ArrayList<>();
    }

    public void setPrice(List<PriceItem> price) {
        this.price = price;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getExternalPlanId() {
        return externalPlanId;
    }

    public void setExternalPlanId(String externalPlanId) {
        this.externalPlanId = externalPlanId;
    }
}
