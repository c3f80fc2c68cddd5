package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate input for the getFavouriteContentList web service
 * 
 */
public class FavouriteContentInput {

	@SerializedName("app_token")
	private String appToken = ":app_token";

	@SerializedName("product_key")
	private String productKey = ":product_key";

	@SerializedName("store_key")
	private String storeKey = ":store_key";

	/**
	 * Language and country codes have no default. While null they are omitted under Gson's default
	 * settings, so the request goes out without them.
	 */
	@SerializedName("language_code")
	private String languageCode;

	@SerializedName("country_code")
	private String countryCode;

	/**
	 * Sent as end_user_uuid. The setter for it is setUserUUID, not setEndUserUUID.
	 */
	@SerializedName("end_user_uuid")
	private String endUserUUID = ":me";

	/**
	 * limit and offset are serialized as per_page and page, so offset is a page number counting
	 * from 1, not an item offset.
	 */
	@SerializedName("per_page")
	private int limit = 10;

	@SerializedName("page")
	private int offset = 1;

	@SerializedName("profile_uuid")
	private String profileUuid = ":profile_uuid";

	@SerializedName("maturity_rating_uuid")
	private String maturityRatingUuid = ":maturity_rating_uuid";

	/**
	 * No default, so this is left out of the JSON while null. The maturity rating and profile
	 * fields instead always carry their colon-prefixed literal.
	 */
	@SerializedName("content_asset_type")
	private String contentAssetType;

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
	 * Sets the language code which you will get labels and text translated in
	 * these languages. Use ISO-639-1 compliant code
	 * 
	 * @param languageCode
	 *            the language code to set
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * Returns the country code.
	 * 
	 * @return the country code
	 */
	public String getCountryCode() {
		return countryCode;
	}

	/**
	 * Sets the two-letter ISO 3166-1 alpha-2 country code for content
	 * availability according to geo-blocking configuration. For example, US is
	 * the country code for the United States of America
	 * 
	 * @param countryCode
	 *            the two-letter ISO 3166-1 alpha-2 country code for content
	 *            availability according to geo-blocking configuration
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Returns the UUID of the user whose favorite content is to be retrieved
	 * <p>
	 * Defaults to ":me" if not set.
	 * 
	 * @return the UUID of the user
	 */
	public String getEndUserUUID() {
		return endUserUUID;
	}

	/**
	 * Sets UUID of the user whose favorite content you want to retrieve
	 * 
	 * @param endUserUUID
	 *            the user UUID to set
	 */
	public void setUserUUID(String endUserUUID) {
		// Writes endUserUUID despite the shorter name, so the value is sent as end_user_uuid.
		this.endUserUUID = endUserUUID;
	}

	/**
	 * Gets the number of content that will be returned in the list of
	 * favourites
	 * 
	 * @return limit of content returned
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Sets the number of content you want returned in the list of favorites
	 * <p>
	 * Defaults to 10 if not set.
	 * 
	 * @param limit
	 */
	public void setLimit(int limit) {
		// Stored as given; nothing checks that the value is positive.
		this.limit = limit;
	}

	/**
	 * Gets page number for data paging
	 * 
	 * @return page number
	 */
	public int getOffset() {
		return offset;
	}

	/**
	 * Sets the page number value used to retrieve successive data sets
	 * <p>
	 * Defaults to 1 if not set
	 * 
	 * @param offset
	 *            the offset value to set
	 */
	public void setOffset(int offset) {
		// Page numbers start at 1, matching the default. The value is stored without a range
		// check.
		this.offset = offset;
	}

	/**
	 * Gets the profile UUID of the end user whose favorite list is to be retrieved.
	 * <p>
	 * If you do not provide this parameter, it defaults to ":profile_uuid".
	 * 
	 * @return the profile UUID
	 */
	public String getProfileUuid() {
		return profileUuid;
	}

	/**
	 * Sets the profile UUID of the end user whose favorite list is to be retrieved.
	 * @param profileUuid the profile UUID to set
	 */
	public void setProfileUuid(String profileUuid) {
		this.profileUuid = profileUuid;
	}

	/**
	 * Gets the maturity rating UUID of the end user. If set, the service will return
	 * content with only that maturity rating.
	 *
	 * @return the maturity rating UUID
	 */
	public String getMaturityRatingUuid() {
		return maturityRatingUuid;
	}

	/**
	 * Sets the maturity rating UUID of the end user. If set, the service will limit the
	 * content returned to those with the maturity rating UUID.
	 *
	 * @param maturityRatingUuid the maturity rating UUID to set
	 */
	public void setMaturityRatingUuid(String maturityRatingUuid) {
		this.maturityRatingUuid = maturityRatingUuid;
	}

	/**
	 * Returns null until set, and content_asset_type is omitted in that case.
	 */
	public String getContentAssetType() {
		return contentAssetType;
	}

	public void setContentAssetType(String contentAssetType) {
		this.contentAssetType = contentAssetType;
	}
}
