/*
 * Gson-mapped request for listing a user's cards. It carries the three app, product and store keys
 * plus a user UUID, all with colon-prefixed literal defaults.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CardListInput {
	@SerializedName("app_token")
	private String appToken = ":app_token";
	@SerializedName("product_key")
	private String productKey = ":product_key";
	@SerializedName("store_key")
	private String storeKey = ":store_key";
	/**
	 * user_uuid defaults to the literal ":me" rather than a real UUID. Nothing here resolves it,
	 * so the JSON carries ":me" unless setUserUUID supplies another value.
	 */
	@SerializedName("user_uuid")
	private String userUUID = ":me";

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

	public String getUserUUID() {
		return userUUID;
	}

	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}
}
