/*
 * Gson-mapped query for a paged category list. It holds the colon-prefixed app, product and store
 * keys, locale codes, a device type and paging values, each with a plain getter and setter.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CategoryListInput {
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";
	/**
	 * languageCode and countryCode start null. Gson leaves them out until they are set.
	 */
	@SerializedName("language_code")
	private String languageCode;
	@SerializedName("country_code")
	private String countryCode;
	/**
	 * Starts at 8 and, as a primitive, is always included in the JSON.
	 */
	@SerializedName("device_type")
	private int deviceType = 8;
	/**
	 * limit maps to per_page and offset maps to page. The defaults 10 and 1 produce "per_page":10
	 * and "page":1.
	 */
	@SerializedName("per_page")
	private int limit = 10;
	@SerializedName("page")
	private int offset = 1;

	public String getAppToken() {
		return appToken;
	}

	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	public String getProductKey() {
		return productKey;
	}

	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	public String getStoreKey() {
		return storeKey;
	}

	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}
}
