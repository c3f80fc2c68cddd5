package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate input for the getContentSettings web service
 *
 */
public class ContentSettingsInput {

	/**
	 * The three key fields start with colon-prefixed literals, so an unset key is still serialized
	 * under its JSON name with that literal text rather than left out.
	 */
	@SerializedName("app_token")
	private String appToken = ":app_token";

	@SerializedName("product_key")
	private String productKey = ":product_key";

	@SerializedName("store_key")
	private String storeKey = ":store_key";

	/**
	 * No default here. While this is null, Gson's default settings leave language_code out of the
	 * request, unlike the key fields.
	 */
	@SerializedName("language_code")
	private String languageCode;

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
	 * Returns the language code.
	 * 
	 * @return the language code
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * Sets the language code which you will receive labels and text translated
	 * in these languages. Use ISO-639-1 compliant code
	 * 
	 * @param languageCode
	 *            the language code to set
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

}
