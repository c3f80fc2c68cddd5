/*
 * Gson-mapped price row of a pay-per-view plan, read-only once parsed because it has only getters.
 * Its int fields read 0 and its String fields read null when their key is absent. price is text,
 * so callers parse it before doing arithmetic.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class PpvPricingItem {
	
	@SerializedName("price_status")
	private int priceStatus;

	@SerializedName("plan_level")
	private int planLevel;

	@SerializedName("plan_uuid")
	private String planUuid;

	@SerializedName("user_type")
	private int userType;

	@SerializedName("currency_symbol")
	private String currencySymbol;

	@SerializedName("price")
	private String price;

	@SerializedName("pricing_uuid")
	private String pricingUuid;

	@SerializedName("country_name")
	private String countryName;

	@SerializedName("currency_code")
	private String currencyCode;

	/**
	 * The class gives this int no boolean meaning, so callers compare the raw number.
	 */
	@SerializedName("is_specific_level_price")
	private int isSpecificLevelPrice;

	@SerializedName("level_uuid")
	private String levelUuid;

	 public int getPriceStatus() {
	  return priceStatus;
	 }

	 public int getPlanLevel() {
	  return planLevel;
	 }

	 public String getPlanUuid() {
	  return planUuid;
	 }

	 public int getUserType() {
	  return userType;
	 }

	 public String getCurrencySymbol() {
	  return currencySymbol;
	 }

	 public String getPrice() {
	  return price;
	 }

	 public String getPricingUuid() {
	  return pricingUuid;
	 }

	 public String getCountryName() {
	  return countryName;
	 }

	 public int getIsSpecificLevelPrice() {
	  return isSpecificLevelPrice;
	 }

	 public String getCurrencyCode() {
	  return currencyCode;
	 }

	 public String getLevelUuid() {
	  return levelUuid;
	 }

	 }
