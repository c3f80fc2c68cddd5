/*
 * Gson-mapped query for a paged list of content within one category. It holds the colon-prefixed
 * app, product and store keys, locale codes, a category UUID, a parent-only flag and paging. The
 * getters and setters only read and replace the fields.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ContentListByCategoryInput {
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";
	/**
	 * languageCode and countryCode start null and are omitted from the JSON until they are set.
	 */
	@SerializedName("language_code")
	private String languageCode;
	@SerializedName("country_code")
	private String countryCode;
	/**
	 * The category UUID has no default. While it is null, the content_category_uuid key is not
	 * sent.
	 */
	@SerializedName("content_category_uuid")
	private String contentCategoryUUID;
	/**
	 * Defaults to false, the opposite of CategoryContentListInput's only_parent. Being primitive,
	 * it is always written, as "only_parent":false.
	 */
	@SerializedName("only_parent")
	private boolean onlyParent = false;
	/**
	 * limit maps to per_page and offset maps to page as a page number. With the defaults,
	 * "per_page":10 and "page":1 are sent.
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

	public String getContentCategoryUUID() {
		return contentCategoryUUID;
	}

	public void setContentCategoryUUID(String contentCategoryUUID) {
		this.contentCategoryUUID = contentCategoryUUID;
	}

	public boolean isOnlyParent() {
		return onlyParent;
	}

	public void setOnlyParent(boolean onlyParent) {
		this.onlyParent = onlyParent;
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
