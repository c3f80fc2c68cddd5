/*
 * Builds full request URLs for the gateway by joining a mutable base address with fixed path
 * segments. Each URL getter concatenates BASE_URL with one constant at call time, so the value
 * BASE_URL holds when the getter runs decides the result. Assigning BASE_URL once before any
 * request switches every endpoint together. Several getters share a segment and return the
 * identical string, so the URL alone does not tell those operations apart. The public-IP lookup
 * address is kept separately and ignores BASE_URL.
 */
package com.selmeto.tvapi.util;

public class APIUrlConstants {
    /**
     * Public and non-final, so any class can reassign it at runtime. It ends in a slash and no
     * segment below starts with one, so joining gives exactly one separator: with a base of "B/",
     * getLoginUrl yields "B/login". A replacement without the trailing slash runs the parts
     * together: "B" plus "login" gives "Blogin".
     */
    public static String BASE_URL = "https://apigateway.api.example/";
    /**
     * Public, non-final flag that any class can read or change; nothing in this class reads it.
     */
    public static boolean LOGGING_ENABLED = true;


    /**
     * Private segments reach a URL only through the getters below. Several of them (content,
     * billing, player, notification) serve more than one getter.
     */
    private static final String FRONT_END_END_POINT = "frontend";
    private static final String CONTENT_END_POINT = "content";
    private static final String PLAYER_END_POINT = "player";
    private static final String USER_DETAILS_END_POINT = "user";
    private static final String DEVICE_LIST_END_POINT = "device";
    private static final String TRANSACTIONS_END_POINT = "transactions";
    /**
     * Multi-part segments like this carry their own inner slash, so the whole path survives
     * joining: "B/" plus "subscriptions/cancel" gives "B/subscriptions/cancel".
     */
    private static final String CANCEL_SUBSCRIPTION_END_POINT = "subscriptions/cancel";
    private static final String BILLING_END_POINT = "billing";
    public static final String BASE_ELEARNING = "elearning";


    private static final String GATEWAY_END_POINT = "gateway";
    /**
     * Public constants ending in _FUN are open to other classes. Within this class only
     * GET_ALL_CONFIG_FUN is ever joined to BASE_URL, so editing the others changes no URL built
     * here.
     */
    public static final String CARD_LIST_FUN = "cards";
    private static final String ADD_CARD_END_POINT = "cards/add";
    private static final String DELETE_CARD_END_POINT = "cards/delete";
    /**
     * Holds the same text as GET_ALL_CONFIG_FUN. getAllConfigUrl builds from the public one, so
     * editing this private copy alone leaves that URL unchanged.
     */
    private static final String GET_ALL_CONFIG = "getallconfig";
    public static final String GET_ALL_CONFIG_FUN = "getallconfig";
    public static final String CODE_BASE_LOGIN = "user/code-based-login";

    private static final String BANNER_LIST = "frontend/banner-list";
    private static final String CHANGE_PASSWORD_END_POINT = "change-password";
    private static final String CHECKOUT_OPTIONS_END_POINT = "payment/checkout-options";
    private static final String CLEAR_WATCH_HISTORY_END_POINT = "player/media-history/clear";
    private static final String CONFIRM_CHECKOUT_END_POINT = "payment/confirm-checkout";
    private static final String CANCEL_SST = "transactions/cancel";
    private static final String EXPIRE_SST = "transactions/expired";
    private static final String FAV_END_POINT = "content/favourite/save";
    private static final String LIKE_END_POINT = "content/likes/save";
    public static final String CAST_LIST_FUN = "castList";
    public static final String CATEGORY_LIST_FUN = "categoryList";
    public static final String CATEGORY_CONTENT_LIST_FUN = "categoryContentList";
    public static final String CHILD_LIST_FUN = "childList";
    public static final String UNREAD_NOTIFICATION_lIST_FUN = "getUnreadNotification";
    public static final String CONTENT_LIST_FUN = "contentList";
    public static final String FEATURED_CONTENT_FUN = "featuredContentList";
    public static final String USER_DETAILS_FUN = "getUserDetails";
    public static final String CONTENT_SETTINGS_FUN = "contentSettings";
    public static final String PPV_PLANS_FUN = "ppvPlans";
    public static final String SUBSCRIPTION_PLANS_FUN = "subscriptionPlans";
    public static final String MY_PLANS_FUN = "myPlans";
    public static final String GET_FAVORITES_FUN = "favouriteContentList";
    public static final String GET_MEDIA_QUEUE_FUN = "getMediaQueue";
    public static final String GET_MEDIA_DETAILS_FUN = "mediaDetails";
    public static final String IS_CONTENT_AUTHORIZED_FUN = "isAuthorized";
    public static final String SKIP_INTRO_FUN = "skipIntroDetails";
    private static final String FORGOT_PASSWORD_END_POINT = "forgot-password";
    public static final String IS_SUBSCRIPTION_ENABLED_FUN = "isSubscriptionEnabled";
    public static final String RELATED_CONTENT_FUN = "relatedContentList";
    public static final String NOTIFICATION_lIST_FUN = "getNotificationLists";
    private static final String GET_ROOT_PARENT_ID = "content/getRootParentId";
    public static final String GET_PROFILE_LIST_FUN = "getProfileList";
    private static final String MONETIZATION_DETAILS = "monetization/details";
    public static final String CANCELLATION_REASONS_FUN = "cancellationReasons";
    private static final String MEDIA_LOG_END_POINT = "player/media-log";
    private static final String REGISTER_URL = "registration";
    private static final String CONTENT_RESUME_STATUS = "player/content-resume-status";
    private static final String DELETE = "user/profile/delete";
    private static final String UPDATE = "user/profile/update";
    /**
     * Backs getTokenDetailsUrl, while GET_USER_TOKEN_DETAILS backs getUserTokenDetailsUrl. The two
     * getters have near-identical names but build different paths.
     */
    private static final String GET_TOKEN_DETAILS= "getTokenDetail";
    private static final String REMEMBER_SUB_END_POINT = "subtitle/remember";
    public static final String GET_MATURITY_RATINGS = "maturityRatings";
    private static final String DELETE_DEVICE_URL = "device/delete";
    public static final String MEDIA_PLAYED_HISTORY_FUN = "mediaPlayedHistory";
    private static final String APP_MENU = "frontend/app-menu";
    private static final String FOOTER_MENU = "frontend/footer-menu";
    private static final String TRANSACTION_SUCCESS = "transactions/success";
    private static final String NOTIFICATION = "notification";
    public static final String FOOTER_MENU_FUN = "getFooterMenu";
    public static final String PAYMENT_HISTORY_FUN = "paymentHistory";
    private static final String USER_MENU = "frontend/user-menu";
    private static final String LOGIN_END_POINT = "login";
    private static final String ACTIVATE_USER_IN_APP = "accounts/activate-user-for-inapp";
    /**
     * Public, so other classes can read the raw segment directly as well as through
     * getSocialLoginUrl; a change here alters both uses.
     */
    public static final String SOCIAL_LOGIN = "user/sso/social-login";
    /**
     * Same text as USER_DETAILS_END_POINT, so getUserDetailsUrl and getProfileListUrl return
     * identical strings.
     */
    private static final String USER = "user";
    private static final String PROFILE = "/profile";
    private static final String STATIC_PAGE = "frontend/static-page";
    private static final String GET_TRANSLATION = "translation";
    private static final String GET_LANGUAGE_LIST = "util/language-listing";
    private static final String GET_PROFILE_TOKEN_DETAIL = "user/profile/get-profile-token-detail";
    private static final String GET_USER_ACCESS_TOKEN = "get-user-access-token";
    private static final String PLAYER_POLYGLOT = "player/polyglot";
    private static final String GET_CONFIG = "getconfig";
    public static final String GET_POLL = "elearning/get-poll";
    public static final String SUBMIT_POLL_RESPONSE = "elearning/submit-poll-response";


    private static final String TRANSLATED_MESSAGE_URL = "get-translated-message";
    private static final String CONTACTUS_URL = "contact-us";
    private static final String GEO_BLOCK_END_POINT = "geo-block/check-geo-block";
    private static final String SEND_OTP = "user/send-otp";
    private static final String VALIDATE_OTP = "user/validate-otp";
    private static final String RESET_PASSWORD_END_POINT = "user/reset-password";
    private static final String ADD = "user/profile/add";
    private static final String UPDATE_PROFILE_END_POINT = "update-profile";
    private static final String MAKE_DEFAULT = "cards/make-default";
    private static final String ADD_DEVICE_URL = "device/add";
    /**
     * This and VERIFY_SIGN_IN_STATUS both extend the CODE_BASE_LOGIN path textually and differ
     * only in their last part. Changing CODE_BASE_LOGIN does not update them.
     */
    public static final String GENERATE_SIGN_IN_CODE = "user/code-based-login/generate-sign-in-code";
    public static final String VERIFY_SIGN_IN_STATUS = "user/code-based-login/verify-sign-in-status";
    private static final String GET_PROFILE_IMAGE = "user/profile/get-profile-image";
    private static final String GET_TV_TEMPLATES = "frontend/get-tv-templates";
    private static final String VALIDATE_TOKEN_END_POINT = "validateToken";
    private static final String GENERATE_SST = "transactions/generate-sst";
    public static final String LANGUAGE_LIST_FUN = "language_list";
    private static final String GET_USER_TOKEN_DETAILS = "get-user-token-details";
    private static final String STREAMING_LOG_END_POINT = "player/streaming-restriction";
    private static final String ADMIN_USER_LOGIN = "user-login";





    /**
     * Returns IP_ADDRESS_URL, an absolute address that does not start from BASE_URL, so
     * reassigning BASE_URL has no effect on it. The field is declared at the end of the class, but
     * all static initializers run during class initialization, before any outside call here can
     * read it.
     */
    public static String getIpAddressUrl(){
        return IP_ADDRESS_URL;
    }
    /**
     * Starts with a capital letter, unlike its neighbours; callers must use this exact spelling.
     */
    public static String GetTranslatedMessageUrl() {
        return BASE_URL + TRANSLATED_MESSAGE_URL;
    }
    public static String getUserDetailsUrl() {
        return BASE_URL + USER;
    }
    /**
     * getContentURL, maturityRatingsUrl, getIscontentAuthrizedUrl and getCastListUrl all join the
     * content segment, so all four return "B/content".
     */
    public static String getContentURL() {
        return BASE_URL + CONTENT_END_POINT;
    }

    public static String getBannerURL() {
     return BASE_URL+BANNER_LIST;}

    public static String getRegisterUrl(){
        return BASE_URL+REGISTER_URL;
    }

    public static String getDevicesUrl(){
        return BASE_URL+DEVICE_LIST_END_POINT;
    }

      /**
       * getNotificationlistsUrl and getUnreadNotificationListUrl share the notification segment
       * and return the same string.
       */
      public static String getNotificationlistsUrl(){
        return BASE_URL+NOTIFICATION;
      }

    /**
     * getPaymentHistoryUrl, getMyplanUrl, getSubscriptionPlansUrl, getIsSubscriptionEnabledUrl and
     * getCancellationReasonsUrl all return BASE_URL plus "billing". Changing BILLING_END_POINT
     * moves all five at once.
     */
    public static String getPaymentHistoryUrl(){
        return BASE_URL+BILLING_END_POINT;
    }
    public static String getAppMenuUrl(){
        return BASE_URL+ APP_MENU;
    }
    public static String getFooterMenuUrl(){
        return BASE_URL+FOOTER_MENU;
    }
    public static String getMonitizationUrl(){
        return BASE_URL+MONETIZATION_DETAILS;
    }
    public static String getLanguageListUrl(){
        return BASE_URL+GET_LANGUAGE_LIST;
    }
    public static String getTranslationUrl(){
        return BASE_URL+GET_TRANSLATION;
    }
    /**
     * Builds from USER_DETAILS_END_POINT, giving "B/user", not from the user/profile/... segments
     * used by the add, update and delete profile getters.
     */
    public static String getProfileListUrl(){
        return BASE_URL+USER_DETAILS_END_POINT;
    }
    public static String addProfileUrl(){
        return BASE_URL+ADD;
    }
    public static String updateProfileUrl(){
        return BASE_URL+UPDATE;
    }
    public static String maturityRatingsUrl(){
        return BASE_URL+CONTENT_END_POINT;
    }
    public static String deleteProfileUrl(){
        return BASE_URL+DELETE;
    }
    public static String getProfileTokenUrl(){
        return BASE_URL+GET_PROFILE_TOKEN_DETAIL;
    }

    public static String getProfileImageUrl(){
        return BASE_URL+GET_PROFILE_IMAGE;
    }
    public static String getStaticPageUrl(){
        return BASE_URL+STATIC_PAGE;
     }
    public static String getTvTemplatesUrl(){
        return BASE_URL+GET_TV_TEMPLATES;
     }
    /**
     * getPlayerUrl and getMediaQueueUrl both return "B/player". Media log, streaming restriction,
     * resume status and polyglot use their own longer player/... segments instead.
     */
    public static String getPlayerUrl(){
        return BASE_URL+PLAYER_END_POINT;
     }
    public static String getPlayerPolyglotUrl(){
        return BASE_URL+PLAYER_POLYGLOT;
     }
    public static String getMyplanUrl(){
        return BASE_URL+BILLING_END_POINT;
     }
    public static String getIscontentAuthrizedUrl(){
        return BASE_URL+CONTENT_END_POINT;
     }
    public static String getUnreadNotificationListUrl(){
        return BASE_URL+NOTIFICATION;
     }
 public static String getSubscriptionPlansUrl(){
        return BASE_URL+BILLING_END_POINT;
     }
public static String getMediaQueueUrl(){
        return BASE_URL+PLAYER_END_POINT;
     }
public static String getIsSubscriptionEnabledUrl(){
        return BASE_URL+BILLING_END_POINT;
     }
public static String getContactusUrl(){
        return BASE_URL+CONTACTUS_URL;
     }
public static String getGenerateSstUrl(){
        return BASE_URL+GENERATE_SST;
     }
public static String getCancelSSTUrl(){
        return BASE_URL+CANCEL_SST;
     }  public static String getExpireSSTUrl(){
        // Belongs to getExpireSSTUrl. Together with getCancelSSTUrl and getGenerateSstUrl it sits
        // under transactions and differs only in its last part, giving "B/transactions/expired".
        return BASE_URL+EXPIRE_SST;
     }
public static String getCheckoutOptionsUrl(){
        return BASE_URL+CHECKOUT_OPTIONS_END_POINT;
     }
public static String getConfirmCheckoutUrl(){
        return BASE_URL+CONFIRM_CHECKOUT_END_POINT;
     }
public static String getActivateUserInAppUrl(){
        return BASE_URL+ACTIVATE_USER_IN_APP;
     }
public static String getAddCardUrl(){
        return BASE_URL+ADD_CARD_END_POINT;
     }
public static String getDeleteCardUrl(){
        return BASE_URL+ DELETE_CARD_END_POINT;
     }
public static String getSaveFavoriteUrl(){
        return BASE_URL+FAV_END_POINT;
     }
public static String getSaveLikeUrl(){
        return BASE_URL+ LIKE_END_POINT;
     }
    public static String getForgotPasswordUrl(){
        return BASE_URL+FORGOT_PASSWORD_END_POINT;
     }

    public static String getChangePasswordUrl(){
        return BASE_URL+CHANGE_PASSWORD_END_POINT;
     }

     public static String getResetPasswordUrl(){
        return BASE_URL+RESET_PASSWORD_END_POINT;
     }

    public static String getUpdateProfileUrl(){
        return BASE_URL+UPDATE_PROFILE_END_POINT;
     }
    public static String getClearWatchHistoryUrl(){
        return BASE_URL+CLEAR_WATCH_HISTORY_END_POINT;
     }

    public static String getRememberSubUrl(){
        return BASE_URL+REMEMBER_SUB_END_POINT;
     }

    /**
     * Joins "login", which is a different segment from "user-login" used by getAdminUserLogin, so
     * the two login getters never return the same URL.
     */
    public static String getLoginUrl(){
        return BASE_URL+LOGIN_END_POINT;
     }

     public static String generateSignInCodeUrl(){
        return BASE_URL+GENERATE_SIGN_IN_CODE;
     }

     public static String verifySignInStatusCodeUrl(){
        return BASE_URL+VERIFY_SIGN_IN_STATUS;
     }

    public static String getSocialLoginUrl(){
        return BASE_URL+SOCIAL_LOGIN;
     }

     public static String getSendOtpUrl(){
        return BASE_URL+ SEND_OTP ;
     }
     public static String getValidateOtpUrl(){
        return BASE_URL+VALIDATE_OTP;
     }
    public static String getGeoBlockUrl(){
        return BASE_URL+GEO_BLOCK_END_POINT;
     }
    public static String getDeleteDeviceUrl(){
        return BASE_URL+DELETE_DEVICE_URL;
    }
    public static String getMakeTransactionUrl(){
        return BASE_URL+TRANSACTION_SUCCESS;
    }
    /**
     * Result is "B/getallconfig"; getConfigUrl, below, joins the separate "getconfig" segment.
     */
    public static String getAllConfigUrl(){
        return BASE_URL+GET_ALL_CONFIG_FUN;
    }
    public static String getConfigUrl(){
        return BASE_URL+GET_CONFIG;
    }
    public static String getAddDeviceUrl(){
        return BASE_URL+ADD_DEVICE_URL ;
    }

    public static String getCastListUrl(){
        return BASE_URL+CONTENT_END_POINT;
    }
    public static String getMediaLogUrl(){
        return BASE_URL+MEDIA_LOG_END_POINT;
    }


    public static String getStreamingLogUrl(){
        return BASE_URL+STREAMING_LOG_END_POINT;
    }

    public static String getContentResumeStatusUrl(){
        return BASE_URL+CONTENT_RESUME_STATUS;
    }
    public static String getUserMenuUrl(){
        return BASE_URL+USER_MENU;
    }


    public static String getValidateTokenUrl(){
        return BASE_URL+VALIDATE_TOKEN_END_POINT;
    }

    public static String getUserTokenDetailsUrl(){
        return BASE_URL+GET_USER_TOKEN_DETAILS;
    }

    /**
     * Returns a full URL like the Url-suffixed getters, "B/user-login", despite its name lacking
     * that suffix.
     */
    public static String getAdminUserLogin(){
        return BASE_URL+ADMIN_USER_LOGIN;
    }
    public static String getUserAccessTokenUrl(){
        return BASE_URL+GET_USER_ACCESS_TOKEN;
    }

    public static String getCancellationReasonsUrl(){
        return BASE_URL + BILLING_END_POINT;
    }
    public static String getCancelSubscriptionEndPoint(){
        return BASE_URL + CANCEL_SUBSCRIPTION_END_POINT;
    }

    /**
     * Builds from the gateway segment rather than CARD_LIST_FUN, so the result is "B/gateway" and
     * the "cards" text does not appear in it.
     */
    public static String getCardListUrl(){
        return BASE_URL + GATEWAY_END_POINT;
    }

    /**
     * Result is "B/content/getRootParentId", a sub-path under the shared content URL.
     */
    public static String getGetRootParentIdUrl(){ return BASE_URL + GET_ROOT_PARENT_ID;}

    public static String getMakeDefaultUrl(){ return BASE_URL + MAKE_DEFAULT;}

    public static String getTokenDetailsUrl(){
        return BASE_URL + GET_TOKEN_DETAILS ;
    }

    /**
     * GET_POLL and SUBMIT_POLL_RESPONSE already include the elearning prefix, so both join
     * straight to BASE_URL without BASE_ELEARNING; for example this gives "B/elearning/get-poll".
     */
    public static String getPollUrl(){
        return BASE_URL + GET_POLL;
    }
    public static String submitPollResponseUrl(){
        return BASE_URL + SUBMIT_POLL_RESPONSE;
    }




    /**
     * Public and non-final like BASE_URL, but independent of it. Its query string asks the lookup
     * service to answer in JSON.
     */
    public static String IP_ADDRESS_URL = "https://api.ipify.org/?format=json";
}
