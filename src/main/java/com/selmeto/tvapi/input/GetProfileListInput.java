package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate input to the getProfileList web service
 *
 */
public class GetProfileListInput {

	@SerializedName("app_token")
	private String appToken = ":app_token";

	@SerializedName("product_key")
	private String productKey = ":product_key";

	@SerializedName("store_key")
	private String storeKey = ":store_key";

	/**
	 * Defaults to ":me" and, like the key fields, is always sent unless explicitly set to null.
	 */
	@SerializedName("user_uuid")
	private String userUUID = ":me";
	
	public GetProfileListInput() {
	}

	/**
	 * Returns the app token
	 * 
	 * @return the application token
	 */
	public String getAppToken() {
		return appToken;
	}

	/**
	 * Sets the app token. If you do not provide this parameter, it defaults
	 * to ":app_token".
	 * 
	 * @param appToken
	 */
	public void setAppToken(String appToken) {
		this.appToken = appToken;
	}

	/**
	 * Returns the product key
	 * 
	 * @return the product key
	 */
	public String getProductKey() {
		return productKey;
	}

	/**
	 * Sets the product key. If you do not provide this parameter, it defaults
	 * to ":product_key".
	 * 
	 * @param productKey
	 */
	public void setProductKey(String productKey) {
		this.productKey = productKey;
	}

	/**
	 * Returns the store key
	 * 
	 * @return the store key
	 */
	public String getStoreKey() {
		return storeKey;
	}

	/**
	 * Sets the store key. If you do not provide this parameter, it defaults
	 * to ":store_key".
	 * 
	 * @param storeKey
	 */
	public void setStoreKey(String storeKey) {
		this.storeKey = storeKey;
	}
	
	/**
	 * Returns ":me" when never set.
	 */
	public String getUserUUID() {
		return userUUID;
	}
	
	/**
	 * Sets the user UUID
	 * 
	 * @param userUUID
	 */
	public void setUserUUID(String userUUID) {
		// Stored as given; null removes user_uuid from the request.
		this.userUUID = userUUID;
	}
}
