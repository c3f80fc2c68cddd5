/*
 * Gson-mapped record of one subscription plan a user holds, filled from the JSON keys named in
 * each @SerializedName. Text fields start as empty strings, so a key missing from the response
 * reads as "" rather than null. Five numeric values are typed Object, so Gson accepts any JSON
 * type there. Each of their int getters returns the value only when it is a Number and 0
 * otherwise. Each int setter stores a boxed Integer, which passes that check and reads back
 * unchanged.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class MyPlansItem{

	@SerializedName("currency_symbol")
	private String currencySymbol = ""; 

	@SerializedName("last_billing_date")
	private String lastBillingDate = "";

	@SerializedName("plan_name")
	private String planName = "";

	@SerializedName("currency_code")
	private String currencyCode = "";

	@SerializedName("country_code")
	private String countryCode = "";

	/**
	 * Dates stay as the raw JSON strings. Nothing in this class parses or compares them.
	 */
	@SerializedName("subscription_start_date")
	private String subscriptionStartDate = "";

	@SerializedName("subscription_plan_uuid")
	private String subscriptionPlanUuid = "";

	@SerializedName("country_name")
	private String countryName = "";

	@SerializedName("subscription_uuid")
	private String subscriptionUuid = "";

	@SerializedName("plan_interval_unit")
	private String planIntervalUnit = "";

	/**
	 * Gson stores a JSON number in an Object field as a Double, which the getter truncates. A
	 * quoted value arrives as a String and reads as 0.
	 */
	@SerializedName("plan_free_trial_interval")
	private Object planFreeTrialInterval = 0;

	@SerializedName("plan_description")
	private String planDescription = "";

	/**
	 * Example: plan_price 9.99 is held as Double 9.99 and getPlanPrice() returns 9, dropping the
	 * fraction. plan_price "9.99" is held as a String, so it returns 0.
	 */
	@SerializedName("plan_price")
	private Object planPrice = 0;

	@SerializedName("next_billing_date")
	private String nextBillingDate = "";

	@SerializedName("plan_free_trial_unit")
	private Object planFreeTrialUnit = 0;

	@SerializedName("plan_interval")
	private Object planInterval = 0;

	/**
	 * Starts as Integer 0, so an absent plan_status and a status of 0 both read as 0.
	 */
	@SerializedName("plan_status")
	private Object planStatus = 0;

	public void setCurrencySymbol(String currencySymbol){
		this.currencySymbol = currencySymbol;
	}

	public String getCurrencySymbol(){
		return currencySymbol;
	}

	public void setLastBillingDate(String lastBillingDate){
		this.lastBillingDate = lastBillingDate;
	}

	public String getLastBillingDate(){
		return lastBillingDate;
	}

	public void setPlanName(String planName){
		this.planName = planName;
	}

	public String getPlanName(){
		return planName;
	}

	public void setCurrencyCode(String currencyCode){
		this.currencyCode = currencyCode;
	}

	public String getCurrencyCode(){
		return currencyCode;
	}

	public void setCountryCode(String countryCode){
		this.countryCode = countryCode;
	}

	public String getCountryCode(){
		return countryCode;
	}

	public void setSubscriptionStartDate(String subscriptionStartDate){
		this.subscriptionStartDate = subscriptionStartDate;
	}

	public String getSubscriptionStartDate(){
		return subscriptionStartDate;
	}

	public void setSubscriptionPlanUuid(String subscriptionPlanUuid){
		this.subscriptionPlanUuid = subscriptionPlanUuid;
	}

	public String getSubscriptionPlanUuid(){
		return subscriptionPlanUuid;
	}

	public void setCountryName(String countryName){
		this.countryName = countryName;
	}

	public String getCountryName(){
		return countryName;
	}

	public void setSubscriptionUuid(String subscriptionUuid){
		this.subscriptionUuid = subscriptionUuid;
	}

	public String getSubscriptionUuid(){
		return subscriptionUuid;
	}

	public String getPlanIntervalUnit(){
		return planIntervalUnit;
	}

	public void setPlanIntervalUnit(String planIntervalUnit){
		this.planIntervalUnit = planIntervalUnit;
	}

	public void setPlanDescription(String planDescription){
		this.planDescription = planDescription;
	}

	public String getPlanDescription(){
		return planDescription;
	}

	public void setNextBillingDate(String nextBillingDate){
		this.nextBillingDate = nextBillingDate;
	}

	public String getNextBillingDate(){
		return nextBillingDate;
	}

	/**
	 * The int is boxed to an Integer, a Number, so getPlanFreeTrialInterval() returns it as given.
	 */
	public void setPlanFreeTrialInterval(int planFreeTrialInterval){
		this.planFreeTrialInterval = planFreeTrialInterval;
	}

	public int getPlanFreeTrialInterval(){
		// intValue() on a Double truncates toward zero, so 7.9 gives 7. Values beyond the int
		// range clamp to Integer.MAX_VALUE or MIN_VALUE.
		if(planFreeTrialInterval instanceof Number)
			return ((Number)planFreeTrialInterval).intValue();
		else
			return 0;
	}

	public void setPlanPrice(int planPrice){
		this.planPrice = planPrice;
	}

	public int getPlanPrice(){
		if(planPrice instanceof Number)
			return ((Number)planPrice).intValue();
		else
			return 0;
	}

	public void setPlanFreeTrialUnit(int planFreeTrialUnit){
		this.planFreeTrialUnit = planFreeTrialUnit;
	}

	public int getPlanFreeTrialUnit(){
		if(planFreeTrialUnit instanceof Number)
			return ((Number)planFreeTrialUnit).intValue();
		else
			return 0;
	}

	public void setPlanInterval(int planInterval){
		this.planInterval = planInterval;
	}

	public int getPlanInterval(){
		if(planInterval instanceof Number)
			return ((Number)planInterval).intValue();
		else
			return 0;
	}

	public void setPlanStatus(int planStatus){
		this.planStatus = planStatus;
	}

	/**
	 * The same Number-only rule applies here. A status sent as text, such as "1", reads as 0, the
	 * same as an absent status.
	 */
	public int getPlanStatus(){
		if(planStatus instanceof Number)
			return ((Number)planStatus).intValue();
		else
			return 0;
	}
}
