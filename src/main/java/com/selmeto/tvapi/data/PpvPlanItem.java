/*
 * Gson-mapped pay-per-view plan with its pricing rows and policies. It also has seven fields
 * without @SerializedName: three pricing slots and four SKU strings. Callers fill these through
 * setters. The int fields read 0 when absent. planName and planDescription read null when absent,
 * while plan_uuid and external_plan_uuid start as "".
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PpvPlanItem {
	
	@SerializedName("content_type")
	private int contentType;
	
	@SerializedName("plan_category")
	private int planCategory;

	 @SerializedName("plan_name")
	 private String planName;

	 @SerializedName("pricing")
	 private List<PpvPricingItem> pricing;

	 @SerializedName("plan_description")
	 private String planDescription;

	 @SerializedName("plan_status")
	 private int planStatus;

	 @SerializedName("monetization_type")
	 private int monetizationType;

	 /**
	  * Starts as "", so an absent key reads as empty rather than null.
	  */
	 @SerializedName("plan_uuid")
	 private String planUuid = "";

	 @SerializedName("policies")
	 private List<PolicyItem> policies;

	 @SerializedName("external_plan_uuid")
	 private String externalPlanUuid = "";

	 /**
	  * Null until setShowPricing() is called. Nothing in this class derives it from pricing.
	  */
	 private PpvPricingItem showPricing;
	 private PpvPricingItem seasonPricing;
	 private PpvPricingItem episodePricing;
	 /**
	  * All four start as "", unlike planName and planDescription, which can be null.
	  */
	 private String amazonIapSku = "", showSku = "", seasonSku = "", episodeSku = "";

	 public int getContentType() {
		 return contentType;
	 }

	 public int getPlanCategory() {
		 return planCategory;
	 }

	 public String getPlanName() {
		 return planName;
	 }

	 /**
	  * No null substitution happens here, unlike getPolicies(), so this returns null when pricing
	  * is absent.
	  */
	 public List<PpvPricingItem> getPricing() {
		 return pricing;
	 }

	 public String getPlanDescription() {
		 return planDescription;
	 }

	 public int getPlanStatus() {
		 return planStatus;
	 }

	 public int getMonetizationType() {
		 return monetizationType;
	 }

	 /**
	  * When policies is null, each call returns a new empty list, so additions to it are not kept.
	  */
	 public List<PolicyItem> getPolicies() {
		 if(policies == null)
			 return new ArrayList<>();
		 return policies;
	 }

	 public PpvPricingItem getShowPricing() {
		 return showPricing;
	 }

	 public void setShowPricing(PpvPricingItem showPricing) {
		 this.showPricing = showPricing;
	 }

	 public PpvPricingItem getSeasonPricing() {
		 return seasonPricing;
	 }

	 public void setSeasonPricing(PpvPricingItem seasonPricing) {
		 this.seasonPricing = seasonPricing;
	 }

	 public PpvPricingItem getEpisodePricing() {
		 return episodePricing;
	 }

	 public void setEpisodePricing(PpvPricingItem episodePricing) {
		 this.episodePricing = episodePricing;
	 }

	 public String getExternalPlanUuid() {
		 return externalPlanUuid;
	 }

	 public void setExternalPlanUuid(String externalPlanUuid) {
		 this.externalPlanUuid = externalPlanUuid;
	 }

	 public String getShowSku() {
		 return showSku;
	 }

	 public void setShowSku(String showSku) {
		 this.showSku = showSku;
	 }

	 public String getSeasonSku() {
		 return seasonSku;
	 }

	 public void setSeasonSku(String seasonSku) {
		 this.seasonSku = seasonSku;
	 }

	 public String getEpisodeSku() {
		 return episodeSku;
	 }

	 public void setEpisodeSku(String episodeSku) {
		 this.episodeSku = episodeSku;
	 }

	 public String getAmazonIapSku() {
		 return amazonIapSku;
	 }

	 public void setAmazonIapSku(String amazonIapSku) {
		 this.amazonIapSku = amazonIapSku;
	 }

	public String getPlanUuid() {
		return planUuid;
	}

	public void setPlanUuid(String planUuid) {
		this.planUuid = planUuid;
	}
}
