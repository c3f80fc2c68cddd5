package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class used to encapsulate the input to the getFeaturedContentDetails web
 * service
 * 
 */
public class FeaturedContentDetailsInput {

	@SerializedName("app_token")
	private String appToken = ":app_token";

	@SerializedName("product_key")
	private String productKey = ":product_key";

	@SerializedName("store_key")
	private String storeKey = ":store_key";

	@SerializedName("language_code")
	private String languageCode;

	@SerializedName("country_code")
	private String countryCode;

	/**
	 * A primitive int, so device_type is always sent; 8 goes out unless replaced.
	 */
	@SerializedName("device_type")
	private int deviceType = 8;

	/**
	 * user_uuid and end_user_uuid are separate fields that both default to ":me". Changing one
	 * through its setter leaves the other as it was, so both may need setting.
	 */
	@SerializedName("user_uuid")
	private String userUUID = ":me";

	/**
	 * No default. While null, the section UUID is omitted from the JSON under Gson's default
	 * settings.
	 */
	@SerializedName("feature_section_uuid")
	private String featureSectionUUID;

	/**
	 * Paging here applies to content within the section. per_page_content is the count per page
	 * and page_content the page number, starting at 1.
	 */
	@SerializedName("per_page_content")
	private int contentLimit = 10;

	@SerializedName("page_content")
	private int contentOffset = 1;

	@SerializedName("end_user_uuid")
	private String endUserUUID = ":me";

	@SerializedName("maturity_rating_uuid")
	private String maturityRatingUuid = ":maturity_rating_uuid";

	/**
	 * The only filter without a default; it is sent only once set to a non-null value.
	 */
	@SerializedName("content_asset_type")
	private String contentAssetType;

	/**
	 * A colon-prefixed literal like the key fields, so user_type is always present even when the
	 * caller never sets "child" or "parent".
	 */
	@SerializedName("user_type")
	private String userType = ":user_type";

	@SerializedName("profile_uuid")
	private String profileUuid = ":profile_uuid";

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
	 * Returns the device type that determines the media formats to send to end
	 * users.
	 * <p>
	 * If you do not provide this parameter, it will default to 8.
	 * 
	 * @return the device type
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * Sets the device type that determines the media formats to send to end
	 * users.
	 *
	 * @param deviceType
	 *            the device type to set
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	/**
	 * Returns the UUID of the end user. To receive restricted content based on
	 * privilege, pass login status.
	 * <p>
	 * Defaults to ":me" if not set.
	 * 
	 * @return the UUID of the user
	 */
	public String getUserUUID() {
		return userUUID;
	}

	/**
	 * Sets UUID of the end user. To receive restricted content based on
	 * privilege, pass login status.
	 * 
	 * @param userUUID
	 *            the user UUID to set
	 */
	public void setUserUUID(String userUUID) {
		// Changes only user_uuid; end_user_uuid keeps its own value.
		this.userUUID = userUUID;
	}

	/**
	 * Gets the UUID of the featured section
	 * 
	 * @return the featured section UUID
	 */
	public String getFeatureSectionUUID() {
		return featureSectionUUID;
	}

	/**
	 * Sets the UUID of the featured section.
	 * 
	 * @param featureSectionUUID
	 *            the UUID of the featured section
	 */
	public void setFeatureSectionUUID(String featureSectionUUID) {
		this.featureSectionUUID = featureSectionUUID;
	}

	/**
	 * Gets the number of content that will be returned in the list of
	 * featured sections
	 * 
	 * @return limit of content returned
	 */
	public int getContentLimit() {
		return contentLimit;
	}

	/**
	 * Sets the number of content you want returned in each featured section
	 * <p>
	 * Defaults to 10 if not set.
	 * 
	 * @param limit
	 */
	public void setContentLimit(int limit) {
		// Stored as given; zero or negative values are not rejected here.
		this.contentLimit = limit;
	}

	/**
	 * Gets page number for data paging
	 * 
	 * @return page number
	 */
	public int getContentOffset() {
		return contentOffset;
	}

	/**
	 * Sets the page number value used to retrieve successive data sets
	 * <p>
	 * Defaults to 1 if not set
	 * 
	 * @param offset
	 *            the offset value to set
	 */
	public void setContentOffset(int offset) {
		// A page number counting from 1, not an item offset.
		this.contentOffset = offset;
	}

	/**
	 * Returns the UUID of the end user
	 * <p>
	 * Defaults to ":me" if not set.
	 * 
	 * @return the UUID of the user
	 */
	public String getEndUserUUID() {
		return endUserUUID;
	}

	/**
	 * Sets the UUID of the end user
	 * 
	 * @param endUserUUID
	 *            the user UUID to set
	 */
	public void setEndUserUUID(String endUserUUID) {
		// Changes only end_user_uuid; user_uuid keeps its own value.
		this.endUserUUID = endUserUUID;
	}

	/**
	 * Gets the maturity rating UUID of the end user. If set, only the content with the specified
	 * UUID will be returned.
	 *
	 * @return the maturity rating UUID
	 */
	public String getMaturityRatingUuid() {
		return maturityRatingUuid;
	}

	/**
	 * Sets the maturity rating UUID of the end user. If set, the service will return only the
	 * content matching the UUID.
	 *
	 * @param maturityRatingUuid the maturity rating UUID to set
	 */
	public void setMaturityRatingUuid(String maturityRatingUuid) {
		this.maturityRatingUuid = maturityRatingUuid;
	}

	/**
	 * Null until set, in which case content_asset_type is left out.
	 */
	public String getContentAssetType() {
		return contentAssetType;
	}

	public void setContentAssetType(String contentAssetType) {
		this.contentAssetType = contentAssetType;
	}

	/**
	 * Gets the user type of the end user, "child" or "parent".
	 *
	 * @return the user type
	 */
	public String getUserType() {
		return userType;
	}

	/**
	 * Sets the user type of the end user, "child" or "parent".
	 *
	 * @param userType the user type to set
	 */
	public void setUserType(String userType) {
		this.userType = userType;
	}

	/**
	 * Gets the profile UUID of the end user.
	 *
	 * @return the profile UUID
	 */
	public String getProfileUuid() {
		return profileUuid;
	}

	/**
	 * Sets the profile UUID of the end user.
	 *
	 * @param profileUuid the profile UUID to set
	 */
	public void setProfileUuid(String profileUuid) {
		this.profileUuid = profileUuid;
	}
}
