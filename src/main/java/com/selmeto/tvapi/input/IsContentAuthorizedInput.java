package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate input to the isContentAuthorized web service
 * 
 */
public class IsContentAuthorizedInput {

	@SerializedName("app_token")
	private String appToken = ":app_token";

	@SerializedName("product_key")
	private String productKey = ":product_key";

	@SerializedName("store_key")
	private String storeKey = ":store_key";

	/**
	 * Defaults to ":me" and is always sent.
	 */
	@SerializedName("user_uuid")
	private String userUUID = ":me";

	/**
	 * The only field here without a default; it is omitted from the JSON until set.
	 */
	@SerializedName("content_uuid")
	private String contentUUID;

	/**
	 * Held as a String, not a boolean. It defaults to the colon-prefixed literal ":is_free_user",
	 * which is sent as written unless replaced.
	 */
	@SerializedName("is_free_user")
	private String isFreeUser = ":is_free_user";

	/**
	 * Gets the app token
	 * 
	 * @return app token value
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
	 * Gets the product key
	 * 
	 * @return product key value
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
	 * Gets the store key
	 * 
	 * @return store key value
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
	 * Returns the UUID of the user
	 * <p>
	 * Defaults to ":me" if not set.
	 * 
	 * @return the UUID of the user
	 */
	public String getUserUUID() {
		return userUUID;
	}

	/**
	 * Sets the UUID of the user
	 * 
	 * @param userUUID
	 *            the user UUID to set
	 */
	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}

	/**
	 * Gets the UUID of the content
	 * 
	 * @return the content UUID
	 */
	public String getContentUUID() {
		return contentUUID;
	}

	/**
	 * Sets the UUID of the content. For example,
	 * "2a0dca5d-96b6-49f7-lbdb-57185e6c2559"
	 * 
	 * @param contentUUID
	 *            the content UUID to set
	 */
	public void setContentUUID(String contentUUID) {
		this.contentUUID = contentUUID;
	}

	/**
	 * Gets the free user flag
	 * 
	 * @return the free user flag value
	 */
	public String getIsFreeUser() {
		return isFreeUser;
	}

	/**
	 * Sets the free user flag. If you do not provide this parameter, it
	 * defaults to ":is_free_user"
	 * 
	 * @param isFreeUser
	 *            the value of the free user flag to set
	 */
	public void setIsFreeUser(String isFreeUser) {
		// Any string is accepted; nothing restricts it to true or false values.
		this.isFreeUser = isFreeUser;
	}

}
