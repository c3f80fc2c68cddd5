/*
 * Keeps the app's remote feature configuration in a per-package SharedPreferences file and answers
 * feature queries from it. setConfigData walks the GetConfigOutput sections and their groups, and
 * sends each recognised section code to a handler. Most handlers write node code/value pairs as
 * strings through setFeatureConfig, while a few nodes are turned into booleans instead. The
 * getters read the same file, so they reflect whatever the last setConfigData, setter or
 * clearFeaturePrefs left there. getInstance must be called with a Context before any instance
 * method, and the handlers write through the static singleton field rather than through this.
 */
package com.selmeto.tvod.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.selmeto.tvapi.data.ConfigNode;
import com.selmeto.tvapi.output.GetConfigOutput;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureHandler {
    private static final String TAG = "FeatureHandler";
    /**
     * Single shared instance, created lazily by getInstance; the private handlers write through
     * this field, so it has to be the same instance that setConfigData runs on.
     */
    private static FeatureHandler featureHandler;


    /*
     *
     * CONSTANTS: Used for checking configuration value from GetConfig.
     * Format: String CONST_VALUE = "key_code"; // key_code from getConfig
     *
     * */

    /*** Constants for Muvi Auth Config Key Start ***/
    public static final String MUVI_AUTH_MOBILE_EMAIL = "muvi_auth_mobile_email";
    public static final String MUVI_AUTH_MOBILE_EMAIL_MANDATORY = "muvi_auth_mobile_email_mandatory";
    public static final String MUVI_AUTH_MOBILE_OTP = "muvi_auth_mobile_otp";
    /**
     * In this class only MUVI_AUTH_MOBILE is read, by getAuthType; the other auth keys are plain
     * key strings for getFeatureConfig or isFeatureEnabled lookups.
     */
    public static final String MUVI_AUTH_MOBILE = "muvi_auth_mobile";
    public static final String MUVI_AUTH_EMAIL = "muvi_auth_email";
    public static final String MUVI_AUTH_EMAIL_VERIFICATION = "muvi_auth_email_verification";
    /**
     * Written as a string by setOtpTimeInterval and parsed back to an int by getOtpTimeInterval.
     */
    public static final String OTP_TIME_INTERVAL = "otp_time_interval";

    /**
     * Read by isGoogleSsoEnabled, which returns false whenever isAmazonFireTV is set, whatever
     * value is stored here.
     */
    public static final String GOOGLE_SSO = "google_sso";

    public static final String AUDIO_SLEEP_TIMER="audio_sleep_timer";
    /**
     * Private, so it is read only through isLoginEnabled, which treats a missing value as "0".
     */
    private static final String REQUIRE_REGISTRATION = "require_registration";

    public static final String CHANNEL_ENABLED = "is_channel_content_type_enabled";
    /**
     * Written by setLiveCategoryUUID or by a channel_content_settings node with this code;
     * setConfigData copies it into liveCategoryUuid.
     */
    public static final String CHANNEL_CATEGORY_UUID = "channel_category_uuid";

    /*** Constants for Device Restriction Config Key Start ***/
    private static final String DEVICE_RESTRICTION_ENABLED = "DEVICE_RESTRICTION_ENABLED";

    /*** Constants for Google Play Billing IAP Start ***/
    private static final String PLAY_BILLING_ENABLED = "PLAY_BILLING_ENABLED";

    /**
     * Stored as an int, not as a string like the config keys, so it must be read with getInt as
     * getDeviceType does; getFeatureConfig on this key would throw ClassCastException.
     */
    public static final String DEVICE_TYPE = "device_type";

    /*** Constants for version code ***/
    public static final String FORCE_UPDATE = "force_update";

    /**
     * Static copy of the Context package name, set by the constructor and switched on in
     * updateFeatures.
     */
    public static String packageName="";
    public static  int liveCategoryPos=-1;
    /**
     * Mirror of CHANNEL_CATEGORY_UUID, refreshed at the end of each setConfigData; it is the empty
     * string when the key is absent, unlike getLiveCategoryUUID, which returns null.
     */
    public static String liveCategoryUuid="";
    public static int STREAMING_LOG_DURATION =120;


    /*** Player feature Start ***/
    public static final String PLAYER_FAST_FORWARD = "player_fast_foreward";
    public static final String PLAYER_FAST_FORWARD_DUR = "exp_duration_fast_foreward";


    /**
     * Stored as a boolean by setPollActive, so, unlike the string keys, it must not be read
     * through getFeatureConfig or isFeatureEnabled.
     */
    public static final String IS_POLL_ACTIVE = "is_poll_active";

    /*** Player features End ***/


    private final SharedPreferences featureSharedPref;
    /**
     * One editor shared by every setter; each write calls commit, which is synchronous, so the
     * value is on disk when the setter returns.
     */
    private final SharedPreferences.Editor editor;


    /**
     * Annotation type used only to hold the two string values that getAuthType returns.
     */
    public @interface AuthType {
        String EMAIL = "auth_type_email";
        String MOBILE = "auth_type_mobile";
    }

    /**
     * String flags matching how config nodes encode on and off; isFeatureEnabled and the other
     * string checks compare against ENABLED.
     */
    public @interface FeatureStatus {
        String ENABLED = "1";
        String DISABLED = "0";
    }

    public boolean isAmazonFireTV;
    /**
     * Preference file name, built as the package name plus ".configs"; migrateSharedPreferences
     * also uses it to name the target XML file.
     */
    private final String PrefName;
    /**
     * Read once from Settings.Secure.ANDROID_ID in the constructor and never refreshed.
     */
    private final String deviceId;

    /**
     * Opens the preference file, records the device flags and writes DEVICE_TYPE straight away, so
     * getDeviceType has a stored value before any config arrives.
     */
    private FeatureHandler(Context mContext) {
        PrefName = mContext.getPackageName() + ".configs";
        featureSharedPref = mContext.getSharedPreferences(PrefName, Context.MODE_PRIVATE);
        editor = featureSharedPref.edit();
        // This hasSystemFeature result sets isAmazonFireTV, which picks the DEVICE_TYPE code below
        // and turns off isGoogleSsoEnabled.
        isAmazonFireTV = mContext.getPackageManager().hasSystemFeature("amazon.hardware.fire_tv");
        packageName=mContext.getPackageName();

        deviceId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        // Example: a device reporting the feature stores 9 and any other device stores 8, which
        // matches the default in getDeviceType.
        editor.putInt(DEVICE_TYPE, isAmazonFireTV ? 9 : 8).commit();

    }

    /**
     * Lazy singleton: the Context is used only on the first call, and later calls return the
     * existing instance and ignore their argument.
     */
    public static FeatureHandler getInstance(Context mContext) {
        if (featureHandler == null) {
            featureHandler = new FeatureHandler(mContext);
        }
        return featureHandler;
    }

    /**
     * Removes every key, including DEVICE_TYPE and FORCE_UPDATE; getters then fall back to their
     * defaults, so getDeviceType returns 8 even where 9 had been stored.
     */
    public void clearFeaturePrefs() {
        editor.clear().commit();
    }

    /**
     * Synchronized on this instance so that two config loads do not interleave their writes;
     * sections whose code matches no case are skipped silently.
     */
    public synchronized void setConfigData(GetConfigOutput.Data configData) {
        List<GetConfigOutput.Data.SectionsItem> sectionItems = configData.getSections();

        for (GetConfigOutput.Data.SectionsItem section : sectionItems) {
            switch (section.getCode()) {
                case "content_one":
                    handleContentConfig(section.getGroups());
                    break;
                case "player":
                    handlePlayerConfig(section.getGroups());
                    break;
                case "user_management":
                    handleUserManagementConfig(section.getGroups());
                    break;
                case "elearning":
                    handleELearningConfig(section.getGroups());
                    break;
            }
        }
        // Runs after all sections, so the FORCE_UPDATE value it writes replaces any value a
        // section node stored under the same key.
        setAppOnlyFeatures();
        updateFeatures();
        // Refreshed last so that it picks up a CHANNEL_CATEGORY_UUID written by the content
        // section during this same pass.
        liveCategoryUuid = featureSharedPref.getString(CHANNEL_CATEGORY_UUID, "");
    }

    private void setAppOnlyFeatures() {
        // Stores "1", so isForceUpdateEnabled returns true after every setConfigData until
        // clearFeaturePrefs or another write under FORCE_UPDATE changes it.
        featureHandler.setFeatureConfig(FORCE_UPDATE, "1");
    }

    private void updateFeatures(){
        switch (packageName){
            case "com.release.phoenixtv":
            case "com.release.raidentv":

                break;
        }

    }

    // region CONTENT TYPE

    private void handleContentConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        // Only the channel_content_settings group is handled; groups with any other code are
        // ignored.
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            switch (group.getCode()) {
                case "channel_content_settings":
                    handleContentChannelConfig(group.getNodes());
                    break;
            }
        }
    }

    /**
     * Copies each node under its own code, so a node coded channel_category_uuid lands on
     * CHANNEL_CATEGORY_UUID.
     */
    private void handleContentChannelConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            featureHandler.setFeatureConfig(node.getNodeCode(), node.getNodeValue());
        }
    }
    // endregion

    // region PLAYER
    private void handlePlayerConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        // Only the experience and security groups of the player section are handled; other group
        // codes are ignored.
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            switch (group.getCode()) {
                case "experience":
                    handlePlayerExperienceConfig(group.getNodes());
                    break;
                case "security":
                    handleSecurityConfig(group.getNodes());
                    break;
            }
        }
    }

    /**
     * Each experience node becomes a string entry under its own code, and a later node with the
     * same code overwrites an earlier one.
     */
    private void handlePlayerExperienceConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            featureHandler.setFeatureConfig(node.getNodeCode(), node.getNodeValue());
        }
    }

    /**
     * Only two node codes count: restrict_noof_device becomes the DEVICE_RESTRICTION_ENABLED
     * boolean, true only for exactly "1", and no_of_device is kept as a string; all other nodes
     * are dropped. The method is static, so it writes through the featureHandler field.
     */
    private static void handleSecurityConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            switch (node.getNodeCode()) {
                case "restrict_noof_device":
                    featureHandler.setDeviceRestrictionEnabled(node.getNodeValue().equals("1"));
                    break;
                case "no_of_device":
                    featureHandler.setFeatureConfig(node.getNodeCode(), node.getNodeValue());
                    break;
            }
        }
    }
    // endregion

    // region USER MANAGEMENT
    private void handleUserManagementConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        // Routes the user_settings, muvi_auth and social_login groups to their handlers; groups
        // with any other code are ignored.
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            switch (group.getCode()) {
                case "user_settings":
                    handleUserSettingConfig(group.getNodes());
                    break;
                case "muvi_auth":
                    handleMuviAuthConfig(group.getNodes());
                    break;
                case "social_login":
                    handleSocialLoginConfig(group.getNodes());
                    break;
            }
        }
    }

    /**
     * Stores every user_settings node as a string under its node code.
     */
    private void handleUserSettingConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            featureHandler.setFeatureConfig(node.getNodeCode(), node.getNodeValue());
        }
    }

    /**
     * Stores every node of this group verbatim, which is how MUVI_AUTH_MOBILE and its sibling keys
     * get their values.
     */
    private void handleMuviAuthConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            featureHandler.setFeatureConfig(node.getNodeCode(), node.getNodeValue());
        }
    }

    /**
     * Stores every social_login node verbatim, so a node coded google_sso feeds
     * isGoogleSsoEnabled.
     */
    private void handleSocialLoginConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            featureHandler.setFeatureConfig(node.getNodeCode(), node.getNodeValue());
        }
    }
    // endregion

    // region ELEARNING

    private void handleELearningConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        // Only the poll group is handled; groups with any other code are ignored.
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            switch (group.getCode()) {
                case "poll":
                    handlePollConfig(group.getNodes());
                    break;
            }
        }
    }

    /**
     * Only is_poll_active is read, and it is stored as a boolean through setPollActive rather than
     * as a string like the other handlers' nodes.
     */
    private void handlePollConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            switch (node.getNodeCode()) {
                case "is_poll_active":
                    featureHandler.setPollActive(node.getNodeValue().equals("1"));
                    break;
            }
        }
    }
    // endregion

    public JSONObject getConfigJSON() {
        // Copies every stored entry into one JSON object, whatever its type: strings, the int
        // DEVICE_TYPE and the booleans. On a JSONException, the object built up to that point is
        // returned.
        JSONObject configJson = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : featureSharedPref.getAll().entrySet()) {
                configJson.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            Log.e(TAG, "JSON Exception ->\n" + e);
        }
        return configJson;
    }

    public boolean isLoginEnabled() {
        // A missing key counts as "0", so login stays disabled until the config sets the key to
        // "1".
        return featureSharedPref.getString(REQUIRE_REGISTRATION, "0").equals("1");
    }

    public void setDeviceRestrictionEnabled(boolean status) {
        editor.putBoolean(DEVICE_RESTRICTION_ENABLED, status).commit();
    }

    /**
     * False until a restrict_noof_device node equal to "1" arrives or the setter is called with
     * true.
     */
    public boolean isDeviceRestrictionEnabled() {
        return featureSharedPref.getBoolean(DEVICE_RESTRICTION_ENABLED, false);
    }

    public void setPlayBillingEnabled(int status) {
        // Any status other than 1 stores false; for example, 0 and 2 both disable billing.
        editor.putBoolean(PLAY_BILLING_ENABLED, status == 1).commit();
    }

    public boolean isPlayBillingEnabled() {
        // Defaults to true when the key was never set or after clearFeaturePrefs.
        return featureSharedPref.getBoolean(PLAY_BILLING_ENABLED, true);
    }

    public void setPollActive(boolean isPollActive) {
        editor.putBoolean(IS_POLL_ACTIVE, isPollActive).commit();
    }

    public boolean isPollActive() {
        return featureSharedPref.getBoolean(IS_POLL_ACTIVE, false);
    }

    public void setFeatureConfig(String key, String value) {
        // Every string config write goes through here, and each call commits on its own, so a
        // config load does one disk write per node.
        editor.putString(key, value).commit();
    }

    public String getFeatureConfig(String key) {
        // Returns the empty string for a missing key, but throws ClassCastException when the key
        // holds a boolean or int, such as DEVICE_TYPE.
        return featureSharedPref.getString(key, "");
    }

    public boolean isFeatureEnabled(String key) {
        // Only the exact string "1" counts as enabled, so a missing key gives "" and therefore
        // false.
        return featureSharedPref.getString(key, "").equals(FeatureStatus.ENABLED);
    }

    /**
     * Same lookup as getFeatureConfig: returns the empty string for a missing key.
     */
    public String getConfigValue(String key) {
        return featureSharedPref.getString(key, "");
    }


    public boolean isGoogleSsoEnabled() {
        // Checked first, so this device flag overrides any stored GOOGLE_SSO value.
        if (isAmazonFireTV) {
            return false;
        }
        return featureSharedPref.getString(GOOGLE_SSO, "").equals(FeatureStatus.ENABLED);
    }

    /**
     * User management API
     **/
    public String getAuthType() {
        // Mobile is chosen only when MUVI_AUTH_MOBILE is exactly "1"; any other or missing value
        // falls back to email.
        if (featureSharedPref.getString(MUVI_AUTH_MOBILE, "").equals(FeatureStatus.ENABLED)) {
            return AuthType.MOBILE;
        }
        return AuthType.EMAIL;
    }

    public int getDeviceType() {
        return featureSharedPref.getInt(DEVICE_TYPE, 8); //8 - Android, 9 - Amazon FireTv
    }

    public boolean isAmazonFireTV() {
        return isAmazonFireTV;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /**
     * LiveTv API
     **/

    public String getLiveCategoryUUID() {
        // Returns null rather than "" when the key is absent, unlike the static liveCategoryUuid.
        return featureSharedPref.getString(CHANNEL_CATEGORY_UUID, null);
    }

    public void setLiveCategoryUUID(String uuid) {
        editor.putString(CHANNEL_CATEGORY_UUID, uuid).commit();
    }

    /**
     * Example: 30 is stored as the string "30", the same form that config nodes use.
     */
    public void setOtpTimeInterval(int value) {
        editor.putString(OTP_TIME_INTERVAL, String.valueOf(value)).commit();
    }

    /**
     * A stored value that is not a plain integer string makes Integer.parseInt throw
     * NumberFormatException.
     */
    public int getOtpTimeInterval() {
        // Stored as a string, as the muvi_auth config nodes are; defaults to 1 when never set.
        return Integer.parseInt(featureSharedPref.getString(OTP_TIME_INTERVAL, "1"));
    }

    public boolean isForceUpdateEnabled() {
        // Defaults to "1", so a missing key means force update is on.
        return featureSharedPref.getString(FORCE_UPDATE, "1").equals(FeatureStatus.ENABLED);
    }

    /**
     * Renames the older FEATURE_HANDLER.xml in the app's shared_prefs directory to the current
     * file name; when no old file exists, it only logs that fact.
     */
    private void migrateSharedPreferences(Context context) {
        String DEFAULT_SHARED_PREFS_FOLDER = "shared_prefs";
        String OLD_PREF_FILE_NAME = "FEATURE_HANDLER.xml";

        File prefDirectory = new File(context.getApplicationInfo().dataDir, DEFAULT_SHARED_PREFS_FOLDER);
        File oldPrefFile = new File(prefDirectory, OLD_PREF_FILE_NAME);
        // Android keeps getSharedPreferences(PrefName) in shared_prefs under the name PrefName
        // plus ".xml", which is the file built here.
        File newPrefFile = new File(prefDirectory, PrefName + ".xml");

        if (oldPrefFile.exists()) {
            Log.d(TAG, "migrateSharedPreferences: Preference exists; Migrating");
            oldPrefFile.renameTo(newPrefFile);
        } else {
            Log.d(TAG, "migrateSharedPreferences: Preference does not exists");
        }

    }

}
