/*
 * Gson-mapped request for checking whether an IP address is blocked by geography. The single
 * constructor takes the IP, and every other field is filled through its setter.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CheckGeoBlockInput {
	/**
	 * None of these fields has a default, unlike sibling inputs that start with colon-prefixed
	 * literals. Any field left null is omitted from the JSON by Gson's default.
	 */
	@SerializedName("app_token")
	private String appToken;
	@SerializedName("product_key")
	private String productKey;
	@SerializedName("store_key")
	private String storeKey;
	@SerializedName("language_code")
	private String languageCode;
	/**
	 * The Java name ipAddress maps to the shorter ip key.
	 */
	@SerializedName("ip")
	private String ipAddress;
	@SerializedName("country_code")
	private String countryCode;

	/**
	 * Declaring this constructor removes the implicit no-argument one, so every instance is
	 * created with an IP. A null argument is accepted, and the ip key is then omitted.
	 */
	public CheckGeoBlockInput(String ipAddress) {
		this.ipAddress = ipAddress;
	}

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

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
