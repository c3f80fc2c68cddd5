package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate input parameters for the getContentCategoryFilteredLists
 * web service
 * 
 */
public class FilteredContentListInput {

	/**
	 * Only the key fields and user_uuid have defaults. Every other String filter starts null and,
	 * under Gson's default settings, is left out of the request until set.
	 */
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
	 * No default; while null, no category is sent.
	 */
	@SerializedName("content_category_uuid")
	private String contentCategoryUUID;

	/**
	 * A primitive, so is_episode is always sent, as 0 when never set. There is no way to omit it.
	 */
	@SerializedName("is_episode")
	private int isEpisode;

	/**
	 * per_page and page are a page size and a page number counting from 1.
	 */
	@SerializedName("per_page")
	private int limit = 10;

	@SerializedName("group_by_release")
	private String groupByRelease;

	@SerializedName("page")
	private int offset = 1;

	@SerializedName("group_by_starttime")
	private String groupByStartTime;

	@SerializedName("group_by")
	private String groupBy;

	@SerializedName("order")
	private String order;

	@SerializedName("live_field")
	private String liveField;

	@SerializedName("sort")
	private String sort;

	/**
	 * Held as a String, so the value is sent exactly as the caller formats it, not as a JSON
	 * number.
	 */
	@SerializedName("before_days")
	private String beforeDays;

	@SerializedName("live_range")
	private String liveRange;

	@SerializedName("range_field")
	private String rangeField;

	@SerializedName("today_field")
	private String todayField;

	@SerializedName("cast")
	private String cast;

	/**
	 * like_count and played_count are primitives and always sent, as 0 unless set. Unlike the
	 * String filters, they cannot be left out.
	 */
	@SerializedName("like_count")
	private int likeCount;

	@SerializedName("played_count")
	private int playedCount;

	/**
	 * Defaults to ":me" and is always present, unlike the other filters.
	 */
	@SerializedName("user_uuid")
	private String userUUID = ":me";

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
	 * Gets the UUID of the content category
	 * 
	 * @return the content category UUID
	 */
	public String getContentCategoryUUID() {
		return contentCategoryUUID;
	}

	/**
	 * Sets the UUID of the content category
	 * 
	 * @param contentCategoryUUID
	 *            the UUID of the content category
	 */
	public void setContentCategoryUUID(String contentCategoryUUID) {
		this.contentCategoryUUID = contentCategoryUUID;
	}

	/**
	 * Gets the number of content that will be returned in the list of shows
	 * 
	 * @return limit of shows returned
	 */
	public int getLimit() {
		return limit;
	}

	/**
	 * Sets the number of shows you want returned in the list of filtered
	 * content
	 * <p>
	 * Defaults to 10 if not set.
	 * 
	 * @param limit
	 */
	public void setLimit(int limit) {
		// Stored without a range check.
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
		// A page number counting from 1, not an item offset.
		this.offset = offset;
	}

	/**
	 * Gets the UUID of the user
	 * 
	 * @return the user UUID
	 */
	public String getUserUUID() {
		return userUUID;
	}

	/**
	 * Sets the UUID of the user. If you do not provide this parameter, it
	 * defaults to ":me"
	 * 
	 * @param userUUID
	 *            the UUID of the user
	 */
	public void setUserUUID(String userUUID) {
		this.userUUID = userUUID;
	}

	/**
	 * Returns the integer sent as the is_episode filter, which determines how
	 * episode content is grouped.
	 * 
	 * @return the isEpisode value that determines how content is grouped.
	 */
	public int getIsEpisode() {
		return isEpisode;
	}

	/**
	 * Sets the integer sent as the is_episode filter, which determines how
	 * episode content is grouped.
	 * 
	 * @param isEpisode
	 *            the isEpisode value that determines how content is grouped.
	 */
	public void setIsEpisode(int isEpisode) {
		// Any int is accepted. 0 is also what is sent when this is never set.
		this.isEpisode = isEpisode;
	}

	/**
	 * Returns the string that instructs the service what type of release to
	 * return.
	 * 
	 * @return string value that instructs the service how to value the
	 *         group_by_release.
	 */
	public String getGroupByRelease() {
		return groupByRelease;
	}

	/**
	 * Sets the string that instructs the service what type of release to return.
	 * 
	 * @param groupByRelease
	 *            the value that determines how to use the group_by_release
	 */
	public void setGroupByRelease(String groupByRelease) {
		// The string is passed through unchanged; null removes it from the request.
		this.groupByRelease = groupByRelease;
	}

	/**
	 * Gets the parameter that groups the shows by start date and time per the
	 * streaming schedule.
	 *
	 * @return the parameter that groups the shows by start date and time
	 * per the streaming schedule
	 */
	public String getGroupByStartTime() {
		return groupByStartTime;
	}

	/**
	 * Sets the parameter that groups the shows by start date and time
	 * per the streaming schedule.
	 *
	 * @param groupByStartTime the parameter to set
	 * that groups the shows by start date and time per the
	 * streaming schedule
	 */
	public void setGroupByStartTime(String groupByStartTime) {
		this.groupByStartTime = groupByStartTime;
	}

	/**
	 * Returns the string that groups the content by either series, movie, or
	 * live.
	 * 
	 * @return the string that groups the content by either series, movie, or
	 *         live.
	 */
	public String getGroupBy() {
		return groupBy;
	}

	/**
	 * Sets the string that groups the content by either series, movie, or live.
	 * 
	 * @param groupBy
	 *            the value that determines how to use the group_by
	 */
	public void setGroupBy(String groupBy) {
		this.groupBy = groupBy;
	}

	/**
	 * Returns the string that determines the sorting order of the returned content
	 * 
	 * @return the order field that determines the sorting order of the returned content
	 */
	public String getOrder() {
		return order;
	}

	/**
	 * Sets the string that determines the sorting order of the returned content
	 * 
	 * @param order
	 *            the order of the returned content
	 */
	public void setOrder(String order) {
		this.order = order;
	}

	/**
	 * Gets the string that determines the sort field of the returned content
	 *
	 * @return the sort field of the returned content
	 */
	public String getSort() {
		return sort;
	}

	/**
	 * Sets the string that determines the sort field of the returned content
	 *
	 * @param sort
	 *            the sort field of the returned content
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}

	public String getBeforeDays() {
		return beforeDays;
	}

	/**
	 * Sent as text, not as a number.
	 */
	public void setBeforeDays(String beforeDays) {
		this.beforeDays = beforeDays;
	}

	public String getLiveField() {
		return liveField;
	}

	public void setLiveField(String liveField) {
		this.liveField = liveField;
	}

	public String getLiveRange() {
		return liveRange;
	}

	public void setLiveRange(String liveRange) {
		this.liveRange = liveRange;
	}

	public String getRangeField() {
		return rangeField;
	}

	public void setRangeField(String rangeField) {
		this.rangeField = rangeField;
	}

	public String getTodayField() {
		return todayField;
	}

	public void setTodayField(String todayField) {
		this.todayField = todayField;
	}

	public String getCast() {
		return cast;
	}

	/**
	 * Null removes cast from the request.
	 */
	public void setCast(String cast) {
		this.cast = cast;
	}

	public int getLikeCount() {
		return likeCount;
	}

	/**
	 * Setting 0 cannot be told apart from never setting it.
	 */
	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public int getPlayedCount() {
		return playedCount;
	}

	public void setPlayedCount(int playedCount) {
		this.playedCount = playedCount;
	}

}
