/*
 * Holds the shared codes of the SDK as static constants: placeholder tokens for request templates,
 * section, category and gateway identifiers, numeric code sets, a configuration query template,
 * paging defaults, and error codes with their default messages. Most code sets come as a group of
 * int or String constants plus an annotation interface listing the allowed values. Those
 * annotations have source retention, so they only let lint check arguments and fields at build
 * time and do not restrict any value at runtime.
 */
package com.selmeto.tvapi;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Constants {

    /**
     * Unlike the other fields this one is not final, so any code in the process can reassign it
     * and every reader sees the latest value.
     */
    public static String QUERY_STRING = "";

    //Following constants are used for placeholder values
    public static final String PLACEHOLDER_APP_TOKEN = ":app_token";
    /**
     * Each placeholder starts with a colon so it can be found and replaced inside a template
     * string; the app token, product key and store key tokens appear literally in
     * CONFIG_QUERY_STRING.
     */
    public static final String PLACEHOLDER_PRODUCT_KEY = ":product_key";
    public static final String PLACEHOLDER_STORE_KEY = ":store_key";
    public static final String PLACEHOLDER_USER_TYPE = ":user_type";
    public static final String PLACEHOLDER_USER_UUID = ":me";
    public static final String PLACEHOLDER_PROFILE_UUID = ":profile_uuid";
    public static final String PLACEHOLDER_MATURITY_RATING_UUID = ":maturity_rating_uuid";
    public static final String PLACEHOLDER_MATURITY_MIN_AGE = ":maturity_rating_min_age";
    public static final String PLACEHOLDER_IP_ADDRESS = ":ip";
    public static final String PLACEHOLDER_IS_FREE_USER = ":is_free_user";

    /**
     * SMS template identifiers
     */
    public static final String OTP_EVENT_TYPE_REGISTRATION = "registration";
    public static final String OTP_EVENT_TYPE_LOGIN = "login";
    public static final String OTP_APPLICATION_ID_END_USER = "end_user";

    /**
     * OTP verification roles
     */
    public static final String OTP_REQUEST_ROLE_MUVI_ONE = "A7782ABDC61C4D05A465555FFB29AEAF";

    /**
     * Section codes
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({SectionCode.USER_MGMT, SectionCode.PLAYER, SectionCode.E_LEARNING, SectionCode.CONTENT_ONE,
            SectionCode.APP_DASHBOARD})
    public @interface SectionCode {
        // Interface fields are implicitly public static final, so these work as constants and as
        // the allowed values listed in the StringDef above.
        String USER_MGMT = "user_management";
        String PLAYER = "player";
        String E_LEARNING = "elearning";
        String CONTENT_ONE = "content_one";
        String APP_DASHBOARD = "app_dashboard";
    }

    /**
     * Source retention means the annotation is dropped at compile time; a method parameter
     * annotated with CategoryType still accepts any String at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({CategoryType.LIVE, CategoryType.NONE})
    public @interface CategoryType {
        String NONE = "";    // Signifies VOD
        String LIVE = "1";  // Signifies Live
    }

    /**
     * Gateway codes
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({GatewayCode.AMAZON_IN_APP, GatewayCode.GOOGLE_PLAY_BILLING})
    public @interface GatewayCode {
        // The code string is identical to the constant name, so a value read back can be compared
        // directly against these fields.
        String GOOGLE_PLAY_BILLING = "GOOGLE_PLAY_BILLING";
        String AMAZON_IN_APP = "AMAZON_IN_APP";
    }

    /**
     * Monetization is identified by these strings, while the int sets below use their own
     * numbering.
     */
    public static final String SUBSCRIPTION_MONETIZATION_CODE = "subscription";
    public static final String PPV_MONETIZATION_CODE = "payperview";

    /**
     * ACCOUNT_TYPE
     */
    public static final int ACCOUNT_TYPE_END_USER = 3;
    /**
     * The two account types are 1 and 3, so a value of 2 is rejected by lint for an AccountType
     * parameter.
     */
    public static final int ACCOUNT_TYPE_ADMIN = 1;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({ACCOUNT_TYPE_ADMIN, ACCOUNT_TYPE_END_USER})
    public @interface AccountType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AuthenticationMode.GOOGLE_SSO})
    public @interface AuthenticationMode {
        String GOOGLE_SSO = "Google SSO";
    }

    /**
     * PASSWORD MODES
     */
    public static final int RESET_TYPE_LINK = 1;
    /**
     * Link reset is 1 and code reset is 2; PasswordResetType lets lint reject other ints.
     */
    public static final int RESET_TYPE_CODE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({RESET_TYPE_LINK, RESET_TYPE_CODE})
    public @interface PasswordResetType {
    }

    /**
     * BILLING_FREQUENCY
     */
    public static final int BILLING_TYPE_SUBS = 2;
    /**
     * Subscription billing is 2 and pay-per-view is 4, whereas MonetizationType uses 1 and 2 for
     * the same pair, so a value from one set cannot be reused in the other without mapping.
     */
    public static final int BILLING_TYPE_PPV = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BILLING_TYPE_SUBS, BILLING_TYPE_PPV})
    public @interface BillingType {
    }

    /**
     * Monetization types
     */
    @Deprecated
    public static final int MONETIZATION_TYPE_SUBS = 1;
    /**
     * The deprecated top-level fields hold the same numbers as the nested MonetizationType fields,
     * so code using either compares equal.
     */
    @Deprecated
    public static final int MONETIZATION_TYPE_PPV = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MonetizationType.MONETIZATION_TYPE_SUBS, MonetizationType.MONETIZATION_TYPE_PPV})
    public @interface MonetizationType {
        int MONETIZATION_TYPE_SUBS = 1;
        int MONETIZATION_TYPE_PPV = 2;
    }

    /**
     * DEVICE_TYPE
     */
    public static final int DEVICE_TYPE_ANDROID_TV = 8;
    /**
     * Only these two device numbers pass the DeviceType lint check.
     */
    public static final int DEVICE_TYPE_FIRE_TV = 9;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DEVICE_TYPE_ANDROID_TV, DEVICE_TYPE_FIRE_TV})
    public @interface DeviceType {
    }

    /**
     * CONTENT_TYPE
     */
    public static final int CONTENT_TYPE_VIDEO = 1;
    /**
     * Video is 1 and trailer is 2 here; MEDIA_TYPE uses the same numbers for video and audio, so
     * the two sets overlap and must not be mixed.
     */
    public static final int CONTENT_TYPE_TRAILER = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTENT_TYPE_VIDEO, CONTENT_TYPE_TRAILER})
    public @interface ContentType {
    }

    /** Asset types */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AssetType.VIDEO, AssetType.AUDIO})
    public @interface AssetType {
        // Asset types are Strings "1" and "2" while MediaType uses ints 1 and 2; comparing an
        // AssetType to a MediaType needs a conversion.
        String VIDEO = "1";
        String AUDIO = "2";
    }

    /**
     * MEDIA_TYPE
     */
    public static final int MEDIA_TYPE_VIDEO = 1;
    public static final int MEDIA_TYPE_AUDIO = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({MEDIA_TYPE_VIDEO, MEDIA_TYPE_AUDIO})
    public @interface MediaType {
    }

    /**
     * Played From
     */
    public static final int PLAYED_FROM_FRONT_END = 1;
    public static final int PLAYED_FROM_EMBED = 2;
    /**
     * Three origins, 1 to 3, are allowed by PlayedFrom.
     */
    public static final int PLAYED_FROM_PREVIEW = 3;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PLAYED_FROM_FRONT_END, PLAYED_FROM_EMBED, PLAYED_FROM_PREVIEW})
    public @interface PlayedFrom {
    }

    /**
     * IS_FULL
     */
    public static final int IS_PLAYLIST_CONTENT_ONLY = 0;
    public static final int IS_PLAYLIST_PLAYLIST_ONLY = 1;
    /**
     * The three values 0 to 2 select content only, playlists only, or both.
     */
    public static final int IS_PLAYLIST_ALL = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({IS_PLAYLIST_CONTENT_ONLY, IS_PLAYLIST_PLAYLIST_ONLY, IS_PLAYLIST_ALL})
    public @interface IsPlaylist {
    }

    /*
    * percentage_viewed
    * */

    @Retention(RetentionPolicy.SOURCE)
    @StringDef({WatchStatus.START, WatchStatus.HALF_PLAY, WatchStatus.COMPLETE})
    public @interface WatchStatus {
        // These three strings are the only values WatchStatus accepts.
        String START = "start";
        String HALF_PLAY = "half_play";
        String COMPLETE = "complete";
    }

    /**
     * LIKE STATUS
     */
    public static final int LIKE_STATUS_NONE = 0;
    public static final int LIKE_STATUS_LIKE = 1;
    /**
     * Because the no-vote state is 0, an int field that is never assigned reads as
     * LIKE_STATUS_NONE.
     */
    public static final int LIKE_STATUS_DISLIKE = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({LIKE_STATUS_NONE, LIKE_STATUS_LIKE, LIKE_STATUS_DISLIKE})
    public @interface LikeStatus {
    }

    /**
     * The nested selection asks for sections, then their groups, then each group's nodes as code
     * and value pairs; the quoted :app_token, :product_key and :store_key tokens are the
     * placeholder constants above and stay in the text verbatim until a caller replaces them.
     */
    public static final String CONFIG_QUERY_STRING = "{\n" +
            "sections{\n" +
            "code,\n" +
            "groups{\n" +
            "code,\n" +
            "nodes(app_token:\":app_token\",product_key:\":product_key\",store_key:\":store_key\")\n" +
            "{\n" +
            "node_code,\n" +
            "node_value\n" +
            "}\n" +
            "}\n" +
            "}\n" +
            "}";

    public static final String DEFAULT_LANG_CODE_EN = "en";
    public static final String DEFAULT_COUNTRY_US = "US";
    public static final String DEFAULT_COUNTRY_IN = "IN";
    /**
     * Outcome labels for a call: success, a failure reported by the server, or an exception raised
     * on the client side.
     */
    public final static String STATUS_SUCCESS = "SUCCESS";
    public final static String STATUS_FAILED = "FAILED";
    public final static String STATUS_EXCEPTION = "EXCEPTION";
    /**
     * Log tags that separate exception output from lifecycle output.
     */
    public static final String API_EXCEPTION_TAG = "API_EXCEPTION_TAG";
    public static final String API_LIFECYCLE_TAG = "API_LIFECYCLE_TAG";

    public static final String TRANSACTION_STATUS_CANCEL = "cancel";
    public static final int SUBCRIPTION_PAYMENT = 2;
    /**
     * Payment kinds use 1 for one-time and 2 for subscription, a third numbering next to
     * BillingType and MonetizationType.
     */
    public static final int ONE_TIME_PAYMENT = 1;

    /**
     * Paging starts at offset 1 rather than 0, with ten items per page; the featured-content
     * defaults use the same numbers.
     */
    public static final int DEFAULT_OFFSET = 1;
    public static final int DEFAULT_LIMIT = 10;

    public final static int DEFAULT_FEATURED_CONTENT_OFFSET = 1;
    public static final int DEFAULT_FEATURED_CONTENT_LIMIT = 10;

    /**
     * Advertising
     */
    public static final int PRE_ROLL = 1;
    public static final int MID_ROLL = 2;
    /**
     * The roll values 1, 2 and 4 are distinct bits, but the IntDef is not declared with flag set,
     * so lint accepts only one value at a time.
     */
    public static final int POST_ROLL = 4;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PRE_ROLL, MID_ROLL, POST_ROLL})
    public @interface RollType {
    }

    /**
     * Advertising duration type
     */
    public static final int DURATION_TYPE_PERCENTAGE = 1;
    /**
     * Percentage means the ad position is a share of the content length; seconds means an absolute
     * offset.
     */
    public static final int DURATION_TYPE_SECONDS = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DURATION_TYPE_PERCENTAGE, DURATION_TYPE_SECONDS})
    public @interface AdDurationType {
    }

    /**
     * Plan status
     */
    public static final int PLAN_STATUS_ACTIVE = 1;
    /**
     * Active is 1 and cancelled is 2.
     */
    public static final int PLAN_STATUS_CANCELLED = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PLAN_STATUS_ACTIVE, PLAN_STATUS_CANCELLED})
    public @interface PlanStatus {
    }

    // ERROR HANDLING

    /**
     * General error codes
     */
    public static final int ERROR_CODE_NO_APP_TOKEN = 100;
    /**
     * General codes and default messages pair by the number in their names, for example
     * ERROR_CODE_INVALID_TOKEN 105 with ERROR_MESSAGE_105.
     */
    public static final int ERROR_CODE_NO_PRODUCT_KEY = 101;
    public static final int ERROR_CODE_INVALID_METHOD = 103;
    public static final int ERROR_CODE_INVALID_PARAMS = 104;
    public static final int ERROR_CODE_INVALID_TOKEN = 105;
    public static final int ERROR_CODE_SOMETHING_WRONG = 533;

    /**
     * Error codes returned from API
     */
    public static final int ERR_SST_TOKEN_EXPIRED = 693;
    /**
     * These codes come back from the server; the expired session code 693 pairs with
     * ERROR_MESSAGE_693.
     */
    public static final int ERR_PAYMENT_FAILED = 801;
    public static final int NO_MONETIZATION_METHOD_FOUND = 599;
    public static final int DEVICE_RESTRICTION_NOT_ENABLED = 1102;
    public static final int REQUESTED_DEVICE_NOT_FOUND = 1101;
    public static final int EXCEEDED_NUMBER_OF_DEVICES = 1103;
    public static final int NO_USER_ID = 108;
    /**
     * Codes 321 to 323 cover the default case, an exception and no network connection.
     */
    public static final int EXCEPTION_ERROR_CODE = 322;
    public static final int NO_INTERNET_ERROR_CODE = 323;
    public static final int DEFAULT_ERROR_CODE = 321;


    /**
     * Error messages returned from API
     */
    public static final String ERROR_MESSAGE_693 = "Session Expired. Try again.";


    /**
     * Default error messages
     */
    public static final String ERROR_MESSAGE_100 = "App token is required.";
    public static final String ERROR_MESSAGE_101 = "Product key is required.";
    public static final String ERROR_MESSAGE_103 = "Invalid method.";
    public static final String ERROR_MESSAGE_104 = "Invalid requested parameters.";
    public static final String ERROR_MESSAGE_105 = "Invalid token.";
    public static final String ERROR_MESSAGE_533 = "Something went wrong!!.";
    public static final String DEFAULT_ERROR_MESSAGE = "Something went wrong!!. Please try again later...";

}
