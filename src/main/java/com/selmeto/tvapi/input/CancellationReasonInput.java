/*
 * Holds the app_token, product_key and store_key request values used when asking for cancellation
 * reasons. Each is a Gson-mapped String with a plain getter and setter.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CancellationReasonInput {
	/**
	 * Each default is the literal key name with a leading colon, such as ":app_token". The class
	 * never replaces it, so it is sent exactly as written unless a setter is called.
	 */
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";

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
}
