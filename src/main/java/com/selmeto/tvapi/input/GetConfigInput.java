package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate input for the getConfig web service
 * 
 */
public class GetConfigInput {

	@SerializedName("app_token")
	private String appToken = ":app_token";

	@SerializedName("product_key")
	private String productKey = ":product_key";

	@SerializedName("store_key")
	private String storeKey = ":store_key";

	/**
	 * There is no SerializedName, so Gson uses "sections" as the key. The field is null until set,
	 * and is omitted while null.
	 */
	private String[] sections;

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
	 * Gets the list of sections to be returned
	 * 
	 * @return the list of sections
	 */
	public String[] getSections() {
		return sections;
	}

	/**
	 * Sets the list of sections to be returned.
	 * 
	 * @param sections
	 *            the list of sections
	 */
	public void setSections(String ... sections) {
		// Called with no arguments, this stores an empty array, not null. An array passed directly
		// is kept by reference, so later changes to it show in the request.
		this.sections = sections;
	}

}
