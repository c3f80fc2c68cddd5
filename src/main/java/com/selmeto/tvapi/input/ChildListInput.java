/*
 * Gson-mapped query for a paged list of child items under one parent UUID. It carries the
 * colon-prefixed app, product and store keys, a ":me" end user, locale codes and paging. The
 * getters and setters only read and replace the fields.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ChildListInput {
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";
	/**
	 * languageCode and countryCode have no default and are left out of the JSON while null.
	 */
	@SerializedName("language_code")
	private String languageCode;
	@SerializedName("country_code")
	private String countryCode;
	/**
	 * limit maps to per_page. The default 10 sends "per_page":10.
	 */
	@SerializedName("per_page")
	private int limit = 10;
	/**
	 * Defaults to the literal ":me" and is sent as written unless it is replaced.
	 */
	@SerializedName("end_user_uuid")
	private String endUserUUID = ":me";
	/**
	 * offset maps to page and holds a page number. The default 1 sends "page":1.
	 */
	@SerializedName("page")
	private int offset = 1;
	/**
	 * The parent UUID has no default. Until it is set, the parent_uuid key is omitted.
	 */
	@SerializedName("parent_uuid")
	private String parentUUID;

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

	public String getParentUUID() {
		return parentUUID;
	}

	public void setParentUUID(String parentUUID) {
		this.parentUUID = parentUUID;
	}

	public String getEndUserUUID() {
		return endUserUUID;
	}

	public void setEndUserUUID(String endUserUUID) {
		this.endUserUUID = endUserUUID;
	}
}
