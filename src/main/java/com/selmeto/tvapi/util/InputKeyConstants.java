/*
 * Collects the key names used for request parameters and fields across the API layer, loosely
 * grouped by feature: paging, content, user, OTP, payment and device. Every member is a public
 * static final String, so Java inlines each value into the classes that read it, and a changed
 * value takes effect only once those classes are rebuilt. Some constants share one value. Putting
 * two of them into the same HashMap therefore overwrites an entry rather than adding a second one.
 */
package com.selmeto.tvapi.util;

/**
 * Holds only constant strings and no state, and nothing here is computed at run time.
 */
public class InputKeyConstants {
    public static final String MUVI_TOKEN = "muvi_token";
    public static final String MEDIA_KEY = "media_key";

    public static final String TOKEN = "token";
    public static final String APP_ID = "app_id";

    /**
     * Basic paging keys. PAGE_CONTENT and PER_PAGE_CONTENT further down carry the separate wire
     * names page_content and per_page_content.
     */
    public static final String PAGE = "page";
    public static final String PER_PAGE = "per_page";

    public static final String CONTENT_UUID = "content_uuid";
    /**
     * The value is orderby with no underscore, unlike most multi-word keys. ORDER and SORT further
     * down are separate keys with their own values.
     */
    public static final String ORDER_BY = "orderby";
    public static final String CONTENT_TYPE = "content_type";
    public static final String LIMIT = "limit";
    public static final String CATEGORY_UUID = "category_uuid";
    public static final String USER_EMAIL = "user_email";

    public static final String USER_TYPE = "user_type";
    public static final String MEDIA_TYPE = "media_type";

    /**
     * The wire name is the single letter q, not the word query.
     */
    public static final String QUERY = "q";

    public static final String USER_UUID = "user_uuid";

    public static final String PASSWORD = "password";

    public static final String COUNTRY_CODE = "country_code";
    public static final String AUTHENTICATION_MODE = "authentication_mode";

    public static final String OTP_REQUEST_ROLE = "otp_request_role";
    /**
     * Unlike its neighbours this looks like a value to send rather than a key name, which is why
     * it is uppercase. It sits next to OTP_REQUEST_ROLE, the key it would be sent under.
     */
    public static final String ROLE_ENDUSER = "ROLE_ENDUSER";
    public static final String OTP_REQUEST_SSO = "otp_request_sso";
    public static final String GENERATE_PASSWORD = "generate_pwd";

    public static final String BUNDLE_UUID = "bundle_uuid";
    public static final String IS_PLAYLIST = "is_playlist";

    /**
     * LANG_CODE maps to language_code, whereas SUB_LANG_CODE below maps to lang_code, so the two
     * are different keys.
     */
    public static final String LANG_CODE = "language_code";
    public static final String EMAIL = "email";
    public static final String CARD_UUID = "card_uuid";
    public static final String MEDIA_DURATION = "media_duration";
    public static final String RESUME_TIME = "resume_time";
    public static final String PLAYED_LENGTH = "played_length";

    public static final String OFFSET = "offset";

    public static final String MOBILE = "mobile";
    public static final String COUNTRY = "country";
    public static final String PACKAGE_NAME = "package_name";

    public static final String SORT = "sort";

    public static final String REGION = "region";
    public static final String PASSWORD_RESET_TYPE = "password_reset_type";

    public static final String PRICING_UUID = "pricing_uuid";
    public static final String TRANSACTION_UUID = "transaction_uuid";

    public static final String IP = "ip";
    public static final String CURRENCY_CODE = "currency_code";

    public static final String DEVICE_TYPE = "device_type";

    public static final String GATEWAY_CODE = "gateway_code";

    public static final String USERNAME = "username";
    public static final String PAGE_CONTENT = "page_content";
    public static final String PER_PAGE_CONTENT = "per_page_content";
    public static final String IS_SUBSCRIBED = "is_subscribed";

    /**
     * Capitalized as Authorization, matching the standard HTTP header name. Every other value in
     * this class is lowercase, apart from ROLE_ENDUSER.
     */
    public static final String AUTHORIZATION = "Authorization";

    public static final String ONLY_PARENT = "only_parent";
    public static final String IS_FAVOURITE = "is_favourite";

    public static final String BROWSER_INFO = "browser_info";
    public static final String DEVICE_ID = "device_id";
    public static final String IP_ADDRESS = "ip_address";
    public static final String COMPANY_NAME = "company_name";
    public static final String FULL_NAME = "full_name";
    public static final String AVATAR = "avatar";
    public static final String IS_FREE_USER = "is_free_user";
    public static final String MATURITY_RATING_MIN_AGE = "maturity_rating_min_age";
    public static final String MATURITY_RATING_UUID = "maturity_rating_uuid";
    /**
     * The enduser variants differ from MATURITY_RATING_UUID and MATURITY_RATING_MIN_AGE only by
     * the enduser_ prefix in the value.
     */
    public static final String END_USER_MATURITY_RATING_UUID = "enduser_maturity_rating_uuid";
    public static final String END_USER_MATURITY_RATING_MIN_AGE = "enduser_maturity_rating_min_age";

    /**
     * The constant name differs from its value; look up lang_code, not sub_lang_code, when
     * matching server fields.
     */
    public static final String SUB_LANG_CODE = "lang_code";
    public static final String GENRE = "genre";
    public static final String CAST = "cast";
    public static final String APP_TOKEN = "app_token";

    public static final String CONTENT_PARENT_UUID = "content_parent_uuid";
    public static final String CONTENT_SEASON_UUID = "content_season_uuid";

    public static final String IS_EPISODE = "is_episode";
    public static final String CAST_UUID = "cast_uuid";
    /**
     * The value runs the words together as user_emailoptional, with no separator before optional.
     */
    public static final String USER_EMAIL_OPTIONAL = "user_emailoptional";
    public static final String PASSWORD_KEY = "password_key";
    public static final String PLAN_ID = "plan_id";
    public static final String IS_SESSION_ENDED = "is_session_ended";
    /**
     * group_by_release, group_by and group_by_starttime are three distinct keys, and the last has
     * no underscore between start and time.
     */
    public static final String GROUP_BY_RELEASE = "group_by_release";
    public static final String GROUP_BY = "group_by";
    public static final String GROUP_BY_START_TIME = "group_by_starttime";
    public static final String LIVE_FIELD = "live_field";
    public static final String LIVE_RANGE = "live_range";
    public static final String RANGE_FIELD = "range_field";
    public static final String TODAY_FIELD = "today_field";
    public static final String CONTENT_CHILD_UUID = "content_child_uuid";
    public static final String SUB_CATEGORY_UUID = "subcategory_uuid";
    public static final String IS_DRM = "is_drm";
    public static final String DEVICE_INFO = "device_info";
    public static final String PLAN_UUID = "plan_uuid";
    public static final String USER_NAME = "user_name";
    public static final String NEW_PASSWORD = "new_password";
    public static final String CNF_PASSWORD = "cnf_password";
    public static final String FCM_TOKEN = "fcm_token";
    /**
     * The value spells signin as one word, unlike the constant name.
     */
    public static final String SIGN_IN_CODE = "signin_code";

    public static final String BEFORE_DAYS = "before_days";

    public static final String PLAYED_COUNT = "played_count";
    public static final String UNIQUE_TIMESTAMP = "unique_timestamp";
    public static final String DEVICE_UUID = "device_uuid";

    public static final String CONFIRM_PASSWORD = "confirm_password";

    public static final String RESEND_OTP_REQUEST = "resend_otp_request";
    public static final String CARD_CVV = "card_cvv";

    public static final String ORDER = "order";
    public static final String PERMALINK = "permalink";

    public static final String CONTENT_CATEGORY_UUID = "content_category_uuid";
    /**
     * The value uses the prefix enduser_, while END_USER_UUID further down uses end_user_; the two
     * spellings are not interchangeable.
     */
    public static final String END_USER_PROFILE_UUID = "enduser_profile_uuid";
    public static final String AMAZON_USER_ID = "amazon_user_id";
    public static final String PURCHASE_TOKEN = "purchase_token";
    public static final String AMAZON_RECEIPT_ID = "amazon_receipt_id";
    public static final String PLAYED_FROM = "played_from";
    public static final String BILLING_TYPE = "billing_type";
    public static final String CANCEL_REASON_UUID = "cancel_reason_uuid";
    public static final String EXTERNAL_PLAN_ID = "external_plan_id";

    public static final String IS_PARENT = "is_parent";
    public static final String AVATAR_UUID = "avatar_uuid";
    public static final String ITEM_NAME = "item_name";
    public static final String CONTENT_ASSET_TYPE = "content_asset_type";
    public static final String ITEM_DESCRIPTION = "item_description";
    public static final String PRICING_ID = "pricing_id";

    public static final String FEATURE_SECTION_UUID = "feature_section_uuid";
    /**
     * Spelled end_user_uuid with two underscores, unlike the enduser_ prefix used by
     * END_USER_PROFILE_UUID and the maturity rating keys.
     */
    public static final String END_USER_UUID = "end_user_uuid";
    public static final String PLAYLIST_UUID = "playlist_uuid";
    public static final String CONTENT_CREATED_BY = "content_created_by";
    public static final String CONTENT_MATURITY_RATING = "content_maturity_rating";
    public static final String CONTENT_NAME = "content_name";

    public static final String CAST_NAME = "cast_name";

    public static final String LIKE_COUNT = "like_count";
    public static final String LIKE_STATUS = "like_status";
    public static final String WATCH_STATUS = "watch_status";

    public static final String ADDITIONAL_NOTE = "additional_note";
    public static final String PAYMENT_METHOD = "payment_method";

    public static final String SERIES_NUMBER = "series_number";
    public static final String BRAND = "brand";
    public static final String ACCOUNT_TYPE = "account_type";
    public static final String DEVICE_IDENTIFIER_NUMBER = "device_identifier_number";
    public static final String DEVICE_UNIQUE_ID = "device_unique_id";
    public static final String ACCOUNT_NAME = "account_name";
    public static final String OTP_REQUEST_EVENT_TYPE = "otp_request_event_type";
    public static final String OTP_REQUEST_EMAIL = "otp_request_email";
    public static final String OTP_VALUE = "otp_value";
    public static final String OTP_APPLICATION_ID = "otp_application_id";
    public static final String AMOUNT = "amount";

    /**
     * The card address keys use bare names such as city and zip rather than a card_ prefix.
     * CARD_CITY and CARD_COUNTRY therefore equal CITY and COUNTRY.
     */
    public static final String CARD_NAME = "card_name";
    public static final String CARD_ADDRESS_1 = "address1";
    public static final String CARD_ADDRESS_2 = "address2";
    public static final String CARD_CITY = "city";
    public static final String CARD_STATE = "state";
    public static final String CARD_COUNTRY = "country";
    public static final String CARD_ZIP = "zip";
    public static final String CARD_NUMBER = "card_number";
    public static final String CARD_EXPIRY = "card_expiry";
    public static final String MASKED_CARD = "masked_card";
    public static final String OTP_REQUEST_MOBILE = "otp_request_mobile";
    public static final String ADDRESS = "address";
    /**
     * Same value as CARD_CITY, so both constants name the one key city.
     */
    public static final String CITY = "city";
    public static final String SECRET_KEY = "secret_key";
    public static final String SEND_EMAIL = "send_email";
    public static final String PARENT_UUID = "parent_uuid";
    public static final String SST_TOKEN = "sst_token";
    public static final String SSO_EMAIL = "sso_email";
    public static final String AMAZON_IAP_SKU = "amazon_iap_sku";
    public static final String PRODUCT_ID = "product_id";
    public static final String PRODUCT_KEY = "product_key";
    public static final String STORE_KEY = "store_key";
    public static final String CUSTOM_DATA = "custom_data";

    /**
     * The constant name mentions a token status, but the value is the generic key status.
     */
    public static final String SST_TOKEN_STATUS = "status";
    public static final String PROFILE_NAME = "profile_name";

    public static final String PROFILE_UUID = "profile_uuid";
    public static final String MONETIZATION_TYPE = "monetization_type";
}
