package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class used to encapsulate input to the getFeaturedContentList web service
 * 
 */
public class FeaturedContentListInput {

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
	 * Both user_uuid and end_user_uuid are sent, each defaulting to ":me" independently. Setting
	 * one does not update the other.
	 */
	@SerializedName("user_uuid")
	private String userUUID = ":me";

	@SerializedName("user_type")
	private String userType = ":user_type";

	/**
	 * Always serialized because it is a primitive; the default 8 is sent unless replaced.
	 */
	@SerializedName("device_type")
	private int deviceType = 8;

	/**
	 * There are two separate paging pairs. per_page and page select which featured sections come
	 * back, while per_page_content and page_content page the content inside each section. Both
	 * page numbers start at 1. For example, limit 5 with contentLimit 3 asks for up to five
	 * sections of up to three items each.
	 */
	@SerializedName("per_page")
	private int limit = 10;

	@SerializedName("end_user_uuid")
	private String endUserUUID = ":me";

	@SerializedName("page")
	private int offset = 1;

	@SerializedName("per_page_content")
	private int contentLimit = 10;

	@SerializedName("page_content")
	private int contentOffset = 1;

	@SerializedName("maturity_rating_uuid")
	private String maturityRatingUuid = ":maturity_rating_uuid";

	/**
	 * No default, so this is omitted while null. The other filter fields always carry a
	 * colon-prefixed literal.
	 */
	@SerializedName("content_asset_type")
	private String contentAssetType;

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
		// Sets only user_uuid, not end_user_uuid.
		this.userUUID = userUUID;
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
	 * Gets the number of sections that will be returned in the list of
	 * featured sections
	 * 
	 * @return limit of sections returned
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Sets the number of sections you want returned in the list of
	 * featured sections
	 * <p>
	 * Defaults to 10 if not set.
	 * 
	 * @param limit
	 */
	public void setLimit(int limit) {
		// Counts sections, not items. It is stored without a range check.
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
		// The section page number, counting from 1.
		this.offset = offset;
	}

	/**
	 * Gets the number of content that will be returned per featured section
	 * 
	 * @return limit of content returned
	 */
	public int getContentLimit() {
		return contentLimit;
	}

	/**
	 * Sets the number of content you want returned per featured section
	 * <p>
	 * Defaults to 10 if not set
	 * 
	 * @param limit
	 */
	public void setContentLimit(int limit) {
		// Counts items per section, independent of the section limit.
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
		// The page of content within each section, counting from 1. It is independent of the
		// section page.
		this.contentOffset = offset;
	}

	/**
	 * Returns the UUID of the end user. To receive restricted content based on
	 * privilege, pass login status.
	 * <p>
	 * Defaults to ":me" if not set.
	 * 
	 * @return the UUID of the user
	 */
	public String getEndUserUUID() {
		return endUserUUID;
	}

	/**
	 * Sets UUID of the end user. To receive restricted content based on
	 * privilege, pass login status.
	 * 
	 * @param endUserUUID
	 *            the user UUID to set
	 */
	public void setEndUserUUID(String endUserUUID) {
		// Sets only end_user_uuid, not user_uuid.
		this.endUserUUID = endUserUUID;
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
	 * Gets the maturity rating UUID of the end user. If set, the UUID will be used to filter
	 * the content returned by the service.
	 *
	 * @return the maturity rating UUID
	 */
	public String getMaturityRatingUuid() {
		return maturityRatingUuid;
	}

	/**
	 * Sets the maturity rating UUID of the end user. If set, the UUID will be used to filter
	 * the content returned by the service.
	 *
	 * @param maturityRatingUuid the maturity rating UUID to set
	 */
	public void setMaturityRatingUuid(String maturityRatingUuid) {
		this.maturityRatingUuid = maturityRatingUuid;
	}

	/**
	 * Null until set, and content_asset_type is omitted in that case.
	 */
	public String getContentAssetType() {
		return contentAssetType;
	}

	public void setContentAssetType(String contentAssetType) {
		this.contentAssetType = contentAssetType;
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
