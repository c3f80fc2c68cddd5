/*
 * Persists session identity, tokens, locale and cached settings data as key/value pairs in one
 * private preferences file, behind a lazily created single instance. Each setter writes through
 * one shared editor and commits at once, so a read right after a set sees the new value. Each
 * getter supplies its own default when the key is absent. clearUserPrefs drops the login identity
 * keys, while clearSharedPrefs wipes the whole file.
 */
package com.selmeto.tvod.common;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    /**
     * Name of the preferences file that holds every key below; clearSharedPrefs empties only this
     * file.
     */
    public static final String PREFERENCE_KEY = "muvi_prefs";

    private static PreferenceManager preferenceManager;

    /**
     * These strings are the names stored on disk, so changing one leaves values already saved
     * under the old name unread.
     */
    private final String IP_ADDRESS = "IP_ADDRESS";
    private final String BEARER_AUTH_TOKEN = "BEARER_AUTH_TOKEN";
    private final String REFRESH_TOKEN = "REFRESH_TOKEN";
    private final String CMS_REFRESH_TOKEN = "CMS_REFRESH_TOKEN";
    private final String PREFS_USER_ID_KEY = "prefs_user_id_key";
    private final String PREFS_LOGIN_EMAIL_ID_KEY = "pref_login_email_id_key";
    private final String USER_PROFILE_MOBILE = "user_profile_mobile";
    private final String AUTH_SETTING_TYPE = "muvi_auth_setting_type";
    private final String IS_SSO_LOGIN = "is_sso_login";
    private final String PREF_COUNTRY_CODE_KEY = "countryCode";
    private final String PREF_COUNTRY_NAME_KEY = "countryName";
    private final String PREF_LOCATION_DETAILS_KEY = "locationDetails";
    private final String PREFS_LANGUAGE_ID_KEY = "pref_language_id_key";
    private final String FCM_ID = "fcm_id";
    private final String TOKEN_UPDATE_TIMESTAMP = "token_update_timestamp";
    private final String CURRENT_PAYMENT_SST = "current_payment_sst";
    private final String SST_CREATE_TIMESTAMP = "sst_create_timestamp";
    private final String CONTENT_SETTINGS_JSON_DATA = "content_settings_json_data";
    private final String MATURITY_SETTINGS_JSON_DATA = "maturity_settings_json_data";
    private final String PREFERRED_SUB_LANGUAGE = "preferred_sub_lang";
    private final String AMAZON_IAP_LAST_PURCHASE_JSON = "amazon_iap_last_purchase_json";
    private final String PREFS_USER_NAME = "user_name";
    private final String PREFS_KEY_CUR_TEMPLATE = "prefs_key_cur_template";
    private final String PREFS_KEY_OVERRIDE_TEMPLATE = "prefs_key_override_template";
    private final String PREF_SUB_LOGGED_IN_ID_KEY = "pref_sub_logged_in_id_key";
    private final String PREF_SUB_AVATAR = "pref_sub_avatar";
    private final String PREF_AUTO_PLAY = "pref_auto_play";
    private final String ASSET_JSON = "asset_json";
    private final String ASSET_UPDATE_TIMESTAMP = "asset_update_timestamp";


    /**
     * Built once in the constructor and read by every getter.
     */
    private final SharedPreferences mSharedPreferences;
    /**
     * One editor is reused by every setter, so each call's put is written by that call's own
     * commit or apply.
     */
    private final SharedPreferences.Editor mEditor;

    private PreferenceManager(Context mContext) {
        // MODE_PRIVATE keeps the file readable only by this application.
        mSharedPreferences = mContext.getSharedPreferences(PREFERENCE_KEY, Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * The first call creates the instance from the given context; later calls return that same
     * instance and ignore their argument.
     */
    public static PreferenceManager getInstance(Context mContext) {
        if (preferenceManager == null)
            preferenceManager = new PreferenceManager(mContext);
        return preferenceManager;
    }
    /**
     * Returns a separate file named default_shared_prefs, unrelated to the singleton; neither
     * clear method touches it.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context mContext) {
        return mContext.getSharedPreferences("default_shared_prefs", Context.MODE_PRIVATE);
    }

    public String getIpAddress() {
        // Returns "" rather than null when nothing has been stored.
        return mSharedPreferences.getString(IP_ADDRESS, "");
    }

    public void setIpAddress(String ipAddress) {
        // commit writes synchronously and its boolean result is not checked.
        mEditor.putString(IP_ADDRESS, ipAddress).commit();
    }


    public void setAccessToken(String authToken) {
        mEditor.putString(BEARER_AUTH_TOKEN, authToken).commit();
    }

    public String getAccessToken() {
        // Null when never set and again after clearUserPrefs or clearSharedPrefs.
        return mSharedPreferences.getString(BEARER_AUTH_TOKEN, null);
    }

    public void setRefreshToken(String authToken) {
        // clearUserPrefs does not remove this key; only clearSharedPrefs does.
        mEditor.putString(REFRESH_TOKEN, authToken).commit();
    }

    public String getRefreshToken() {
        return mSharedPreferences.getString(REFRESH_TOKEN, null);
    }

    public void setCmsRefreshToken(String authToken) {
        // Like the refresh token, this key survives clearUserPrefs.
        mEditor.putString(CMS_REFRESH_TOKEN, authToken).commit();
    }

    public String getCMSRefreshToken() {
        return mSharedPreferences.getString(CMS_REFRESH_TOKEN, null);

    }

    public void setUserUUID(String loginId) {
        mEditor.putString(PREFS_USER_ID_KEY, loginId);
        mEditor.commit();
    }

    /**
     * Returns null for a missing, empty or whitespace-only value, so "  " gives null. A non-blank
     * value comes back untrimmed, so " ab" stays " ab". hasActiveUser relies on this null.
     */
    public String getUserUUID() {
        String uID = mSharedPreferences.getString(PREFS_USER_ID_KEY, "");
        if (uID.trim().equals("") || uID.trim().length() == 0) {
            return null;
        } else {
            return uID;
        }
    }

    public void setUserName(String userName) {
        mEditor.putString(PREFS_USER_NAME, userName);
        mEditor.commit();
    }

    /**
     * Unlike getUserUUID, this returns the trimmed value, and "" instead of null when the key is
     * absent or blank.
     */
    public String getEndUserUuId() {
        String uID = mSharedPreferences.getString(PREF_SUB_LOGGED_IN_ID_KEY, "");
        return uID.trim();

    }

    public void setEndUserUuid(String endUserUuid) {
        mEditor.putString(PREF_SUB_LOGGED_IN_ID_KEY, endUserUuid);
        mEditor.commit();
    }
    /**
     * A blank or missing avatar comes back as "", and any other value comes back untrimmed.
     */
    public String getAvatar(){
        String avatar = mSharedPreferences.getString(PREF_SUB_AVATAR, "");
        if (avatar.trim().equals("") || avatar.trim().length() == 0) {
            return "";
        } else {
            return avatar;
        }

    }
    public void setAvatar(String avatar){
        mEditor.putString(PREF_SUB_AVATAR, avatar);
        mEditor.commit();
    }

    /**
     * Same rule as getAvatar: "   " gives "", while " Ann" is returned with its leading space.
     */
    public String getUserName() {
        String userName = mSharedPreferences.getString(PREFS_USER_NAME, "");
        if (userName.trim().equals("")) {
            return "";
        } else {
            return userName;
        }
    }

    /**
     * True once setUserUUID has stored a non-blank value, and false again after clearUserPrefs or
     * clearSharedPrefs.
     */
    public boolean hasActiveUser() {
        return getUserUUID() != null;
    }

    public void setEmailID(String emailId) {
        mEditor.putString(PREFS_LOGIN_EMAIL_ID_KEY, emailId);
        mEditor.commit();
    }

    public String getEmailID() {
        return mSharedPreferences.getString(PREFS_LOGIN_EMAIL_ID_KEY, null);
    }

    public void setMobileNo(String mobileNo) {
        mEditor.putString(USER_PROFILE_MOBILE, mobileNo);
        mEditor.commit();
    }

    public String getMobileNo() {
        return mSharedPreferences.getString(USER_PROFILE_MOBILE, null);
    }

    @Deprecated
    public void setAuthType(int authType) {
        mEditor.putInt(AUTH_SETTING_TYPE, authType);
        mEditor.commit();
    }

    @Deprecated
    public int getAuthType() {
        // Returns 0 when no type has been stored.
        return mSharedPreferences.getInt(AUTH_SETTING_TYPE, 0);
    }

    /**
     * Only ever stores true; the flag returns to false only when clearUserPrefs or
     * clearSharedPrefs removes it.
     */
    public void setIsSsoLogin() {
        mEditor.putBoolean(IS_SSO_LOGIN, true);
        mEditor.commit();
    }

    public boolean isSsoLogin() {
        return mSharedPreferences.getBoolean(IS_SSO_LOGIN, false);
    }


    public void setLanguageCode(String langCode) {
        mEditor.putString(PREFS_LANGUAGE_ID_KEY, langCode);
        mEditor.commit();
    }

    public String getLanguageCode() {
        return mSharedPreferences.getString(PREFS_LANGUAGE_ID_KEY, null);
    }

    public void setCountryCode(String code) {
        mEditor.putString(PREF_COUNTRY_CODE_KEY, code);
        mEditor.commit();
    }



    public void setCountryName(String countryName) {
        mEditor.putString(PREF_COUNTRY_NAME_KEY, countryName);
        mEditor.commit();
    }



    public String getCountryCodeFromPref() {
        return mSharedPreferences.getString(PREF_COUNTRY_CODE_KEY, null);
    }


    public String getCountryName() {
        return mSharedPreferences.getString(PREF_COUNTRY_NAME_KEY, null);
    }

    public void setLocationDetails(String locationDetails) {
        mEditor.putString(PREF_LOCATION_DETAILS_KEY, locationDetails);
        mEditor.commit();
    }

    public String getLocationDetails() {
        return mSharedPreferences.getString(PREF_LOCATION_DETAILS_KEY, null);
    }


    public void setFCMInstanceID(String InstanceID) {
        mEditor.putString(FCM_ID, InstanceID).commit();
    }

    public String getFCMInstanceID() {
        // Returns "" when no id has been stored.
        return mSharedPreferences.getString(FCM_ID, "");
    }

    public void setTokenUpdateTimestamp(long timestamp) {
        mEditor.putLong(TOKEN_UPDATE_TIMESTAMP, timestamp).commit();
    }

    public long getTokenUpdateTimestamp() {
        // Returns 0L when never stored, and again after clearUserPrefs removes the key.
        return mSharedPreferences.getLong(TOKEN_UPDATE_TIMESTAMP, 0L);
    }

    public void setSSTToPrefs(String currentSST) {
        mEditor.putString(CURRENT_PAYMENT_SST, currentSST).commit();
    }

    public String getSSTFromPrefs() {
        return mSharedPreferences.getString(CURRENT_PAYMENT_SST, null);
    }

    public void setSSTCreateTimestamp(long timestamp) {
        mEditor.putLong(SST_CREATE_TIMESTAMP, timestamp).commit();
    }

    public long getSSTCreateTimestamp() {
        // Returns 0L when never stored; clearUserPrefs does not remove this key.
        return mSharedPreferences.getLong(SST_CREATE_TIMESTAMP, 0L);
    }

    public void setContentSettingsJSONData(String contentSettingsJSONData) {
        mEditor.putString(CONTENT_SETTINGS_JSON_DATA, contentSettingsJSONData).commit();
    }

    public String getContentSettingsJSONData() {
        return mSharedPreferences.getString(CONTENT_SETTINGS_JSON_DATA, null);
    }

    public void setMaturitySettingsJSONData(String maturitySettingsJSONData) {
        mEditor.putString(MATURITY_SETTINGS_JSON_DATA, maturitySettingsJSONData).commit();
    }

    public String getMaturitySettingsJSONData() {
        return mSharedPreferences.getString(MATURITY_SETTINGS_JSON_DATA, null);
    }

    @Deprecated
    public void setPreferredSubLang(String languageCode) {
        mEditor.putString(PREFERRED_SUB_LANGUAGE, languageCode);
        // apply updates the in-memory value at once and writes to disk in the background, unlike
        // the commit used by the other setters.
        mEditor.apply();
    }

    @Deprecated
    public String getPreferredSubLang() {
        return mSharedPreferences.getString(PREFERRED_SUB_LANGUAGE, null);
    }

    public void setAmazonIAPPurchaseJSON(String purchaseJSON) {
        mEditor.putString(AMAZON_IAP_LAST_PURCHASE_JSON, purchaseJSON).commit();
    }

    public String getAmazonIAPPurchaseJSON() {
        // Defaults to "", the same value clearAmazonIAPPurchaseJSON writes.
        return mSharedPreferences.getString(AMAZON_IAP_LAST_PURCHASE_JSON, "");
    }

    public void clearAmazonIAPPurchaseJSON() {
        // Stores "" instead of removing the key, which reads the same as absent because the
        // getter's default is also "".
        mEditor.putString(AMAZON_IAP_LAST_PURCHASE_JSON, "").commit();
    }


    public void setCurTemplate(String curTemplate) {
        mEditor.putString(PREFS_KEY_CUR_TEMPLATE, curTemplate).commit();
    }

    public String getCurTemplate() {
        return mSharedPreferences.getString(PREFS_KEY_CUR_TEMPLATE, null);
    }

    public void setOverrideTemplate(boolean overrideTemplate) {
        mEditor.putBoolean(PREFS_KEY_OVERRIDE_TEMPLATE, overrideTemplate).commit();
    }

    public boolean shouldOverrideTemplate() {
        // Returns false until setOverrideTemplate(true) has been called.
        return mSharedPreferences.getBoolean(PREFS_KEY_OVERRIDE_TEMPLATE, false);
    }

    public void setAutoPlay(boolean isAutoPlay) {
        mEditor.putBoolean(PREF_AUTO_PLAY, isAutoPlay).commit();
    }

    public boolean isAutoPlay() {
        // Defaults to true, so autoplay is on until setAutoPlay(false) is stored.
        return mSharedPreferences.getBoolean(PREF_AUTO_PLAY, true);
    }

    public void setAssetJson(String assetJson) {
        mEditor.putString(ASSET_JSON, assetJson).commit();
    }
    public String getAssetJson() {
        return mSharedPreferences.getString(ASSET_JSON, null);
    }
    public void setAssetUpdateTimestamp(long timestamp){
        mEditor.putLong(ASSET_UPDATE_TIMESTAMP,timestamp).commit();
    }
    public long getAssetUpdateTimestamp(){
        // Returns 0L when no timestamp has been stored.
        return mSharedPreferences.getLong(ASSET_UPDATE_TIMESTAMP,0L);
    }

    /**
     * Removes seven keys in a single commit: user id, email, token timestamp, access token,
     * preferred subtitle language, end-user id and the SSO flag. Refresh tokens, user name,
     * avatar, mobile, locale and the cached JSON settings remain.
     */
    public void clearUserPrefs() {
        mEditor.remove(PREFS_USER_ID_KEY);
        mEditor.remove(PREFS_LOGIN_EMAIL_ID_KEY);
        mEditor.remove(TOKEN_UPDATE_TIMESTAMP);
        mEditor.remove(BEARER_AUTH_TOKEN);
        mEditor.remove(PREFERRED_SUB_LANGUAGE);
        mEditor.remove(PREF_SUB_LOGGED_IN_ID_KEY);
        mEditor.remove(IS_SSO_LOGIN);
        mEditor.commit();
    }

    public void clearSharedPrefs() {
        // Removes every key in this preferences file in one commit.
        mEditor.clear().commit();
    }

}
