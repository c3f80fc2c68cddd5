/*
 * Gson-mapped query for a paged list of cast members. It carries colon-prefixed app, product,
 * store and maturity-rating values, locale defaults of "en" and "US", paging defaults, and an
 * optional sort order. The getters and setters only read and replace the fields.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CastListInput {
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";
	/**
	 * Defaults "en" and "US" mean a request built with no setter calls still names a language and
	 * country.
	 */
	@SerializedName("language_code")
	private String languageCode = "en";
	@SerializedName("country_code")
	private String countryCode = "US";
	/**
	 * The Java name limit maps to the per_page key. For example, setLimit(25) yields
	 * "per_page":25.
	 */
	@SerializedName("per_page")
	private int limit = 10;
	/**
	 * offset maps to the page key, so it holds a page number rather than an item offset. The
	 * default 1 sends "page":1, and setOffset(3) sends "page":3.
	 */
	@SerializedName("page")
	private int offset = 1;
	/**
	 * Has no default, and its value is not checked against any set of allowed orders. While null,
	 * the order key is left out.
	 */
	@SerializedName("order")
	private String order;

	/**
	 * Defaults to the literal ":maturity_rating_uuid" and is sent as written unless it is
	 * replaced.
	 */
	@SerializedName("maturity_rating_uuid")
	private String maturityRatingUuid = ":maturity_rating_uuid";

	@SerializedName("content_asset_type")
	private String contentAssetType;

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

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getMaturityRatingUuid() {
		return maturityRatingUuid;
	}

	public void setMaturityRatingUuid(String maturityRatingUuid) {
		this.maturityRatingUuid = maturityRatingUuid;
	}

	public String getContentAssetType() {
		return contentAssetType;
	}

	public void setContentAssetType(String contentAssetType) {
		this.contentAssetType = contentAssetType;
	}
}
