/*
 * Gson-mapped query for one cast member's details and related content. It combines the
 * colon-prefixed app, product and store keys and a ":me" user UUID with locale, filter and paging
 * fields. Every member is a plain field with a getter and setter. Defaults are set in the field
 * initializers, and there is no constructor logic.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CastDetailsInput {
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";
	/**
	 * languageCode and countryCode have no default here. They are null until set, so Gson omits
	 * them, unlike CastListInput, which starts them as "en" and "US".
	 */
	@SerializedName("language_code")
	private String languageCode;
	@SerializedName("country_code")
	private String countryCode;
	/**
	 * Starts at 8 and, being primitive, is always serialized. Calling setDeviceType(0) sends
	 * "device_type":0, not an absent key.
	 */
	@SerializedName("device_type")
	private int deviceType = 8;
	@SerializedName("user_uuid")
	private String userUUID = ":me";
	@SerializedName("cast_uuid")
	private String castUUID;
	/**
	 * genre and country are free-form Strings used as filters. They are not checked against any
	 * list and are omitted while null.
	 */
	@SerializedName("genre")
	private String genre;
	@SerializedName("country")
	private String country;
	/**
	 * page and perPage have no initializer, so they default to 0 and still go out as "page":0 and
	 * "per_page":0. CastListInput, by contrast, starts at page 1 with 10 per page.
	 */
	@SerializedName("page")
	private int page;
	@SerializedName("per_page")
	private int perPage;
	/**
	 * Typed as a String, not an int. It stays null, and so absent from the JSON, until a value is
	 * set.
	 */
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

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public String getUserUUID() {
		return userUUID;
	}

	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}

	public String getCastUUID() {
		return castUUID;
	}

	public void setCastUUID(String castUUID) {
		this.castUUID = castUUID;
	}

	public String getGenre() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPerPage() {
		return perPage;
	}

	public void setPerPage(int perPage) {
		this.perPage = perPage;
	}

	public String getContentAssetType() {
		return contentAssetType;
	}

	public void setContentAssetType(String contentAssetType) {
		this.contentAssetType = contentAssetType;
	}
}
