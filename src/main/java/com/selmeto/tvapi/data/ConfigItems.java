/*
 * Holds a configuration payload that Gson maps from JSON, with each field keyed by the snake_case
 * name in its @SerializedName. Most flags and dimensions are stored as Object, so a value of any
 * JSON type can land in them. Each matching getter narrows the value back to an int: a Number is
 * converted with intValue(), and anything else, null included, reads as 0. Setters take an int,
 * which boxes to an Integer and comes back unchanged through the same getter. The nested Facebook
 * and Google objects and the extension list are never returned as null; when they are absent,
 * their getters hand back a fresh default instance that is not stored.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ConfigItems {
    /**
     * The empty-string default holds only when the key is absent from the JSON. The getter has no
     * null check, so a JSON null for this key comes back to callers as null.
     */
    @SerializedName("default_language_code")
    private String defaultLanguageCode = "";

    /**
     * Typed as Object rather than int so that a value of any JSON type deserializes without
     * failing. By default Gson turns a JSON number in an Object field into a Double, and the
     * getter truncates it, so 1 parsed as 1.0 reads back as 1. A missing key keeps the boxed
     * Integer 0.
     */
    @SerializedName("is_restrict_device")
    private Object isRestrictDevice = 0;

    @SerializedName("is_playbackspeed_enabled")
    private Object isPlaybackspeedEnabled = 0;

    /**
     * Dimension fields follow the same Object pattern. A JSON value such as 240.9 reads back as
     * 240, because intValue() on a Double truncates toward zero.
     */
    @SerializedName("tv_poster_height")
    private Object tvPosterHeight = 0;

    @SerializedName("has_favourite")
    private Object hasFavourite = 0;

    @SerializedName("playout")
    private Object playout = 0;

    @SerializedName("is_playList")
    private Object isPlayList = 0;

    @SerializedName("resume_watch_status")
    private Object resumeWatchStatus = 0;

    @SerializedName("is_offline")
    private Object isOffline = 0;

    @SerializedName("can_follow_category")
    private Object canFollowCategory = 0;

    @SerializedName("tv_poster_width")
    private Object tvPosterWidth = 0;

    /**
     * Unlike its neighbours, this field has no initializer, so it stays null when the key is
     * missing. getIsExternalIdEnabled still reports 0 in that case, because null fails the Number
     * check.
     */
    @SerializedName("is_external_id_enabled")
    private Object isExternalIdEnabled;

    @SerializedName("is_autoplay_enabled")
    private Object isAutoplayEnabled = 0;

    @SerializedName("is_ugc_enabled")
    private Object isUgcEnabled = 0;

    @SerializedName("is_buy_credit")
    private Object isBuyCredit = 0;

    @SerializedName("horizontal_poster_width")
    private Object horizontalPosterWidth = 0;

    @SerializedName("resume_watch_last_seen_status")
    private Object resumeWatchLastSeenStatus = 0;

    @SerializedName("is_login")
    private Object isLogin = 0;

    @SerializedName("is_credit")
    private Object isCredit = 0;

    @SerializedName("can_follow_cast")
    private Object canFollowCast = 0;

    @SerializedName("banner_height")
    private Object bannerHeight = 0;

    @SerializedName("is_follow")
    private Object isFollow = 0;

    @SerializedName("banner_width")
    private Object bannerWidth = 0;

    /**
     * Stays null when the key is absent, and getExtension substitutes an empty list. Because the
     * element type is Object, Gson fills the list with whatever it builds for untyped JSON values,
     * such as maps, lists, strings, Doubles or Booleans.
     */
    @SerializedName("extension")
    private List<Object> extension;

    @SerializedName("vertical_poster_height")
    private Object verticalPosterHeight = 0;

    @SerializedName("is_login_required_for_freecontent")
    private Object isLoginRequiredForFreecontent = 0;

    @SerializedName("is_mylibrary")
    private Object isMylibrary = 0;

    @SerializedName("vertical_poster_width")
    private Object verticalPosterWidth = 0;

    @SerializedName("is_rating")
    private Object isRating = 0;

    @SerializedName("is_registration_enabled")
    private Object isRegistrationEnabled = 0;

    @SerializedName("is_queue")
    private Object isQueue = 0;

    /**
     * This is the only flag declared as a primitive int, so Gson reads it with its own int
     * handling. A value it cannot read as an int fails the whole parse rather than falling back to
     * 0. A JSON null leaves the initial 0 in place.
     */
    @SerializedName("chromecast")
    private int chromecast = 0;

    @SerializedName("is_notification_enabled")
    private Object isNotificationEnabled = 0;

    @SerializedName("purchase_history_status")
    private Object purchaseHistoryStatus = 0;

    @SerializedName("my_plan_status")
    private Object myPlanStatus = 0;

    @SerializedName("openid_enabled")
    private Object openidEnabled = 0;

    @SerializedName("is_sca_user")
    private Object isScaUser = 0;

    @SerializedName("is_a_guestuser")
    private Object isAGuestuser = 0;

    @SerializedName("watch_history")
    private Object watchHistory = 0;

    @SerializedName("videocard_enable")
    private Object videocardEnable = 0;

    @SerializedName("horizontal_poster_height")
    private Object horizontalPosterHeight = 0;

    /**
     * Same default rule as defaultLanguageCode: the empty string holds only when the key is
     * missing, and the getter passes a JSON null straight through.
     */
    @SerializedName("chromecast_splash_image_url")
    private String chromecastSplashImageUrl = "";

    @SerializedName("is_streaming_restriction")
    private Object isStreamingRestriction = 0;

    @SerializedName("signup_step")
    private Object signupStep = 0;

    @SerializedName("can_follow_mpp")
    private Object canFollowMpp = 0;

    /**
     * Stays null when the key is missing; getFacebook covers that case, and getGoogle does the
     * same for the field below.
     */
    @SerializedName("facebook")
    private Facebook facebook;

    @SerializedName("google")
    private Google google;

    public void setDefaultLanguageCode(String defaultLanguageCode) {
        this.defaultLanguageCode = defaultLanguageCode;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public void setChromecastSplashImageUrl(String chromecastSplashImageUrl) {
        this.chromecastSplashImageUrl = chromecastSplashImageUrl;
    }

    public String getChromecastSplashImageUrl() {
        return chromecastSplashImageUrl;
    }

    /**
     * Stores a boxed Integer, which the getter recognises as a Number, so a call to set and then
     * get returns the same int.
     */
    public void setIsRestrictDevice(int isRestrictDevice) {
        this.isRestrictDevice = isRestrictDevice;
    }

    /**
     * Returns the numeric value truncated to an int. It returns 0 for null, strings, booleans or
     * nested objects, so a JSON string "1" reads as 0, not 1.
     */
    public int getIsRestrictDevice() {
        if (isRestrictDevice instanceof Number) {
            return ((Number) isRestrictDevice).intValue();
        }

        return 0;
    }

    public void setIsPlaybackspeedEnabled(int isPlaybackspeedEnabled) {
        this.isPlaybackspeedEnabled = isPlaybackspeedEnabled;
    }

    public int getIsPlaybackspeedEnabled() {
        if (isPlaybackspeedEnabled instanceof Number) {
            return ((Number) isPlaybackspeedEnabled).intValue();
        }

        return 0;
    }

    public void setTvPosterHeight(int tvPosterHeight) {
        this.tvPosterHeight = tvPosterHeight;
    }

    /**
     * Under Java's narrowing rule, a Double larger than the int range clamps to Integer.MAX_VALUE
     * rather than wrapping.
     */
    public int getTvPosterHeight() {
        if (tvPosterHeight instanceof Number) {
            return ((Number) tvPosterHeight).intValue();
        }

        return 0;
    }

    public void setHasFavourite(int hasFavourite) {
        this.hasFavourite = hasFavourite;
    }

    public int getHasFavourite() {
        if (hasFavourite instanceof Number) {
            return ((Number) hasFavourite).intValue();
        }

        return 0;
    }

    public void setPlayout(int playout) {
        this.playout = playout;
    }

    public int getPlayout() {
        if (playout instanceof Number) {
            return ((Number) playout).intValue();
        }

        return 0;
    }

    public void setIsPlayList(int isPlayList) {
        this.isPlayList = isPlayList;
    }

    public int getIsPlayList() {
        if (isPlayList instanceof Number) {
            return ((Number) isPlayList).intValue();
        }

        return 0;
    }

    public void setResumeWatchStatus(int resumeWatchStatus) {
        this.resumeWatchStatus = resumeWatchStatus;
    }

    public int getResumeWatchStatus() {
        if (resumeWatchStatus instanceof Number) {
            return ((Number) resumeWatchStatus).intValue();
        }

        return 0;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    public int getIsOffline() {
        if (isOffline instanceof Number) {
            return ((Number) isOffline).intValue();
        }

        return 0;
    }

    public void setCanFollowCategory(int canFollowCategory) {
        this.canFollowCategory = canFollowCategory;
    }

    public int getCanFollowCategory() {
        if (canFollowCategory instanceof Number) {
            return ((Number) canFollowCategory).intValue();
        }

        return 0;
    }

    public void setTvPosterWidth(int tvPosterWidth) {
        this.tvPosterWidth = tvPosterWidth;
    }

    public int getTvPosterWidth() {
        if (tvPosterWidth instanceof Number) {
            return ((Number) tvPosterWidth).intValue();
        }

        return 0;
    }

    public void setIsExternalIdEnabled(int isExternalIdEnabled) {
        this.isExternalIdEnabled = isExternalIdEnabled;
    }

    /**
     * Needed here in particular: without the instanceof guard, the null this field starts with
     * would break the cast.
     */
    public int getIsExternalIdEnabled() {
        if (isExternalIdEnabled instanceof Number) {
            return ((Number) isExternalIdEnabled).intValue();
        }

        return 0;
    }

    public void setIsAutoplayEnabled(int isAutoplayEnabled) {
        this.isAutoplayEnabled = isAutoplayEnabled;
    }

    public int getIsAutoplayEnabled() {
        if (isAutoplayEnabled instanceof Number) {
            return ((Number) isAutoplayEnabled).intValue();
        }

        return 0;
    }

    public void setIsUgcEnabled(int isUgcEnabled) {
        this.isUgcEnabled = isUgcEnabled;
    }

    public int getIsUgcEnabled() {
        if (isUgcEnabled instanceof Number) {
            return ((Number) isUgcEnabled).intValue();
        }

        return 0;
    }

    public void setIsBuyCredit(int isBuyCredit) {
        this.isBuyCredit = isBuyCredit;
    }

    public int getIsBuyCredit() {
        if (isBuyCredit instanceof Number) {
            return ((Number) isBuyCredit).intValue();
        }

        return 0;
    }

    public void setHorizontalPosterWidth(int horizontalPosterWidth) {
        this.horizontalPosterWidth = horizontalPosterWidth;
    }

    public int getHorizontalPosterWidth() {
        if (horizontalPosterWidth instanceof Number) {
            return ((Number) horizontalPosterWidth).intValue();
        }

        return 0;
    }

    public void setResumeWatchLastSeenStatus(int resumeWatchLastSeenStatus) {
        this.resumeWatchLastSeenStatus = resumeWatchLastSeenStatus;
    }

    public int getResumeWatchLastSeenStatus() {
        if (resumeWatchLastSeenStatus instanceof Number) {
            return ((Number) resumeWatchLastSeenStatus).intValue();
        }

        return 0;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public int getIsLogin() {
        if (isLogin instanceof Number) {
            return ((Number) isLogin).intValue();
        }

        return 0;
    }

    public void setIsCredit(int isCredit) {
        this.isCredit = isCredit;
    }

    public int getIsCredit() {
        if (isCredit instanceof Number) {
            return ((Number) isCredit).intValue();
        }

        return 0;
    }

    public void setCanFollowCast(int canFollowCast) {
        this.canFollowCast = canFollowCast;
    }

    public int getCanFollowCast() {
        if (canFollowCast instanceof Number) {
            return ((Number) canFollowCast).intValue();
        }

        return 0;
    }

    public void setBannerHeight(int bannerHeight) {
        this.bannerHeight = bannerHeight;
    }

    public int getBannerHeight() {
        if (bannerHeight instanceof Number) {
            return ((Number) bannerHeight).intValue();
        }

        return 0;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getIsFollow() {
        if (isFollow instanceof Number) {
            return ((Number) isFollow).intValue();
        }

        return 0;
    }

    public void setBannerWidth(int bannerWidth) {
        this.bannerWidth = bannerWidth;
    }

    public int getBannerWidth() {
        if (bannerWidth instanceof Number) {
            return ((Number) bannerWidth).intValue();
        }

        return 0;
    }

    public void setVerticalPosterHeight(int verticalPosterHeight) {
        this.verticalPosterHeight = verticalPosterHeight;
    }

    public int getVerticalPosterHeight() {
        if (verticalPosterHeight instanceof Number) {
            return ((Number) verticalPosterHeight).intValue();
        }

        return 0;
    }

    public void setIsLoginRequiredForFreecontent(int isLoginRequiredForFreecontent) {
        this.isLoginRequiredForFreecontent = isLoginRequiredForFreecontent;
    }

    public int getIsLoginRequiredForFreecontent() {
        if (isLoginRequiredForFreecontent instanceof Number) {
            return ((Number) isLoginRequiredForFreecontent).intValue();
        }

        return 0;
    }

    public void setIsMylibrary(int isMylibrary) {
        this.isMylibrary = isMylibrary;
    }

    public int getIsMylibrary() {
        if (isMylibrary instanceof Number) {
            return ((Number) isMylibrary).intValue();
        }

        return 0;
    }

    public void setVerticalPosterWidth(int verticalPosterWidth) {
        this.verticalPosterWidth = verticalPosterWidth;
    }

    public int getVerticalPosterWidth() {
        if (verticalPosterWidth instanceof Number) {
            return ((Number) verticalPosterWidth).intValue();
        }

        return 0;
    }

    public void setIsRating(int isRating) {
        this.isRating = isRating;
    }

    public int getIsRating() {
        if (isRating instanceof Number) {
            return ((Number) isRating).intValue();
        }

        return 0;
    }

    public void setIsRegistrationEnabled(int isRegistrationEnabled) {
        this.isRegistrationEnabled = isRegistrationEnabled;
    }

    public int getIsRegistrationEnabled() {
        if (isRegistrationEnabled instanceof Number) {
            return ((Number) isRegistrationEnabled).intValue();
        }

        return 0;
    }

    public void setIsQueue(int isQueue) {
        this.isQueue = isQueue;
    }

    public int getIsQueue() {
        if (isQueue instanceof Number) {
            return ((Number) isQueue).intValue();
        }

        return 0;
    }

    public void setChromecast(int chromecast) {
        this.chromecast = chromecast;
    }

    /**
     * Returns the primitive directly with no Number check, because the field can only ever hold an
     * int.
     */
    public int getChromecast() {
        return chromecast;
    }

    public void setIsNotificationEnabled(int isNotificationEnabled) {
        this.isNotificationEnabled = isNotificationEnabled;
    }

    public int getIsNotificationEnabled() {
        if (isNotificationEnabled instanceof Number) {
            return ((Number) isNotificationEnabled).intValue();
        }

        return 0;
    }

    public void setPurchaseHistoryStatus(int purchaseHistoryStatus) {
        this.purchaseHistoryStatus = purchaseHistoryStatus;
    }

    public int getPurchaseHistoryStatus() {
        if (purchaseHistoryStatus instanceof Number) {
            return ((Number) purchaseHistoryStatus).intValue();
        }

        return 0;
    }

    public void setMyPlanStatus(int myPlanStatus) {
        this.myPlanStatus = myPlanStatus;
    }

    public int getMyPlanStatus() {
        if (myPlanStatus instanceof Number) {
            return ((Number) myPlanStatus).intValue();
        }

        return 0;
    }

    public void setOpenidEnabled(int openidEnabled) {
        this.openidEnabled = openidEnabled;
    }

    public int getOpenidEnabled() {
        if (openidEnabled instanceof Number) {
            return ((Number) openidEnabled).intValue();
        }

        return 0;
    }

    public void setIsScaUser(int isScaUser) {
        this.isScaUser = isScaUser;
    }

    public int getIsScaUser() {
        if (isScaUser instanceof Number) {
            return ((Number) isScaUser).intValue();
        }

        return 0;
    }

    public void setIsAGuestuser(int isAGuestuser) {
        this.isAGuestuser = isAGuestuser;
    }

    public int getIsAGuestuser() {
        if (isAGuestuser instanceof Number) {
            return ((Number) isAGuestuser).intValue();
        }

        return 0;
    }

    public void setWatchHistory(int watchHistory) {
        this.watchHistory = watchHistory;
    }

    public int getWatchHistory() {
        if (watchHistory instanceof Number) {
            return ((Number) watchHistory).intValue();
        }

        return 0;
    }

    public void setVideocardEnable(int videocardEnable) {
        this.videocardEnable = videocardEnable;
    }

    public int getVideocardEnable() {
        if (videocardEnable instanceof Number) {
            return ((Number) videocardEnable).intValue();
        }

        return 0;
    }

    public void setHorizontalPosterHeight(int horizontalPosterHeight) {
        this.horizontalPosterHeight = horizontalPosterHeight;
    }

    public int getHorizontalPosterHeight() {
        if (horizontalPosterHeight instanceof Number) {
            return ((Number) horizontalPosterHeight).intValue();
        }

        return 0;
    }

    public void setIsStreamingRestriction(int isStreamingRestriction) {
        this.isStreamingRestriction = isStreamingRestriction;
    }

    public int getIsStreamingRestriction() {
        if (isStreamingRestriction instanceof Number) {
            return ((Number) isStreamingRestriction).intValue();
        }

        return 0;
    }

    public void setSignupStep(int signupStep) {
        this.signupStep = signupStep;
    }

    /**
     * An unreadable value and a missing key both produce 0 here, so callers cannot tell them apart
     * through this getter. A step sent as 2.0 reads as 2.
     */
    public int getSignupStep() {
        if (signupStep instanceof Number) {
            return ((Number) signupStep).intValue();
        }

        return 0;
    }

    public void setCanFollowMpp(int canFollowMpp) {
        this.canFollowMpp = canFollowMpp;
    }

    public int getCanFollowMpp() {
        if (canFollowMpp instanceof Number) {
            return ((Number) canFollowMpp).intValue();
        }

        return 0;
    }

    public void setFacebook(Facebook facebook) {
        this.facebook = facebook;
    }

    /**
     * While the field is null, each call builds a new Facebook whose status is 0. That object is
     * never assigned back to the field, so calling setStatus on it changes nothing stored, and two
     * calls return different instances.
     */
    public Facebook getFacebook() {
        if( facebook != null ) {
            return facebook;
        }

        return new Facebook();
    }

    public void setGoogle(Google google) {
        this.google = google;
    }

    /**
     * Uses the same fallback as getFacebook: an unstored Google with status 0 is created on every
     * call while the field is null.
     */
    public Google getGoogle() {
        if( google != null ) {
            return google;
        }

        return new Google();
    }

    public void setExtension(List<Object> extension) {
        this.extension = extension;
    }

    /**
     * When the field is set, this returns the live list, so changes made through it affect this
     * object. When the field is null, the empty list is new on each call and anything added to it
     * is lost.
     */
    public List<Object> getExtension() {
        if( extension != null ) {
            return extension;
        }

        return new ArrayList<>();
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing ConfigItems. The new
     * Facebook() inside getFacebook binds to the current object.
     */
    public class Facebook
    {
        @SerializedName("status")
        private int status = 0;

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Has the same shape as Facebook: a single int status that defaults to 0 when it is not set.
     */
    public class Google
    {
        @SerializedName("status")
        private int status = 0;

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
