/*
 * Holds one price entry of a subscription plan as read by Gson, keyed by the JSON names in the
 * @SerializedName annotations. Text fields start as "", so an absent key leaves an empty string
 * rather than null. The four numeric fields are typed Object, so whatever JSON value arrives is
 * kept as it is. Each of their getters converts the value only when it is a Number and returns
 * zero otherwise. The setters store boxed numbers, which take that same Number path.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class PriceItem {

    @SerializedName("country_code")
    private String countryCode = "";

    @SerializedName("currency_symbol")
    private String currencySymbol = "";

    @SerializedName("country_name")
    private String countryName = "";

    @SerializedName("plan_interval_unit")
    private String planIntervalUnit = "";

    @SerializedName("plan_free_trial_unit")
    private String planFreeTrialUnit = "";

    @SerializedName("subscription_pricing_uuid")
    private String subscriptionPricingUUID = "";

    @SerializedName("currency_code")
    private String currencyCode = "";

    /**
     * Typed Object rather than int so that a non-numeric value, such as a string or a boolean, is
     * still stored instead of failing the read; Gson keeps a JSON number put in an Object field as
     * a Double.
     */
    @SerializedName("price_status")
    private Object priceStatus = 0;

    @SerializedName("subscription_plan_price")
    private Object subscriptionPlanPrice = 0;

    @SerializedName("plan_free_trial_interval")
    private Object planFreeTrialInterval = 0;

    @SerializedName("plan_interval")
    private Object planInterval = 0;

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getPlanIntervalUnit() {
        return planIntervalUnit;
    }

    public void setPlanIntervalUnit(String planIntervalUnit) {
        this.planIntervalUnit = planIntervalUnit;
    }

    public String getPlanFreeTrialUnit() {
        return planFreeTrialUnit;
    }

    public void setPlanFreeTrialUnit(String planFreeTrialUnit) {
        this.planFreeTrialUnit = planFreeTrialUnit;
    }

    public String getSubscriptionPricingUUID() {
        return subscriptionPricingUUID;
    }

    public void setSubscriptionPricingUUID(String id) {
        this.subscriptionPricingUUID = id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * intValue truncates, so a parsed 1.0 gives 1 and 2.7 gives 2; null, a quoted "1" or a boolean
     * all give 0.
     */
    public int getPriceStatus() {
        if (priceStatus instanceof Number)
            return ((Number) priceStatus).intValue();

        return 0;
    }

    public void setPriceStatus(int priceStatus) {
        this.priceStatus = priceStatus;
    }

    /**
     * A JSON 4.99 comes back as 4.99, while the quoted text "4.99" is held as a String and yields
     * 0.0, so a zero result can mean either a zero price or an unreadable one.
     */
    public double getSubscriptionPlanPrice() {
        if (subscriptionPlanPrice instanceof Number)
            return ((Number) subscriptionPlanPrice).doubleValue();

        return 0.0;
    }

    public void setSubscriptionPlanPrice(double subscriptionPlanPrice) {
        this.subscriptionPlanPrice = subscriptionPlanPrice;
    }

    /**
     * Converted the same way as getPriceStatus; the unit it counts is held separately as text in
     * planFreeTrialUnit.
     */
    public int getPlanFreeTrialInterval() {
        if (planFreeTrialInterval instanceof Number)
            return ((Number) planFreeTrialInterval).intValue();

        return 0;
    }

    public void setPlanFreeTrialInterval(int planFreeTrialInterval) {
        this.planFreeTrialInterval = planFreeTrialInterval;
    }

    /**
     * Same Number check; the matching unit is the text field planIntervalUnit, and nothing here
     * combines the two.
     */
    public int getPlanInterval() {
        if (planInterval instanceof Number)
            return ((Number) planInterval).intValue();

        return 0;
    }

    public void setPlanInterval(int planInterval) {
        this.planInterval = planInterval;
    }

}
