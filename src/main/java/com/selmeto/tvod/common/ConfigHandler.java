/*
 * Turns the server's configuration response into process-wide static settings that player,
 * subtitle, watermark and account code read directly. handleConfigData walks the sections by code
 * and hands each section's groups to a per-section method. That method picks groups by code and
 * passes their nodes to a leaf method, which assigns one static field for each node code it
 * recognises. handleContentConfig fills the favourite and like flags from a separate
 * content-settings response. Nothing resets the fields between calls, so a value missing from a
 * response keeps its earlier or initial value; the getters and converters below read whatever is
 * currently stored.
 */
package com.selmeto.tvod.common;

import android.util.Log;
import android.view.Gravity;

import androidx.annotation.StringDef;

import com.selmeto.tvapi.data.ConfigNode;
import com.selmeto.tvapi.data.ContentSettings;
import com.selmeto.tvapi.output.ContentSettingsOutput;
import com.selmeto.tvapi.output.GetConfigOutput;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses configData & caches the config values
 */
public class ConfigHandler {

    private static final String TAG = "ConfigHandler";
    public static boolean showLogo = false;
    public static String playerLogoUrl = null;
    /**
     * Holds one of the POS_ position strings as received from the config, and getGravityFromPos
     * turns it into Gravity flags.
     */
    public static String playerLogoPos = ConfigHandler.POS_TOP_RIGHT;
    public static boolean isSkipIntroEnabled = false;
    public static boolean subTitleOnAsDefault = false;
    public static boolean rememberSubtitlePreference = false;
    public static String subTitleFont = "";
    /**
     * Kept as the raw pixel string from the config; getFontSizeSp maps it to an sp size, so this
     * initial "28" becomes 22.
     */
    public static String subTitleFontSize = "28";
    public static String subTitleFontColor = "#ffffff";
    public static String subTitleBgColor = "#000000";
    /**
     * Percentage used by getSubTitleBgColor to build the alpha byte of the background color.
     */
    public static int subTitleOpacity = 100;
    public static boolean isWatermarkEnabled = false;
    public static boolean emailOnWatermark = false;
    public static boolean phoneNoOnWatermark = false;
    public static boolean ipAddOnWatermark = false;
    public static boolean curDateOnWatermark = false;
    public static int watermarkOpacity = 100;
    /**
     * Derived inversely from security_watermark_behaviour: a value of "1" makes this false, and
     * any other value makes it true.
     */
    public static boolean isStaticWatermark = false;
    /**
     * Count read from security_watermark_number; watermarkFrequency below is this count converted
     * to milliseconds, and the initial 10000 matches ten seconds.
     */
    public static int watermarkFrequencyNum = 10;
    public static long watermarkFrequency = 10000;
    public static String waterMarkPos = ConfigHandler.POS_TOP_RIGHT;
    public static boolean isDeviceRestrictionEnabled = false;
    public static int noOfAllowedDevices = 1;

    public static boolean isWatchHistoryEnabled = false;
    public static boolean isFavouriteEnabled = false;
    public static boolean isAutoPlayEnabled = false;
    public static boolean isPlayBackSpeedEnabled = false;

    public static boolean likeEnabled = false;
    public static boolean likeCountEnabled = false;
    public static boolean disLikeEnabled = false;
    public static boolean disLikeCountEnabled = false;

    public static boolean isLoginEnabled = false;
    public static boolean isMaturityRatingEnabled = false;
    public static boolean isMultiProfileEnabled = false;
    public static boolean isUserRegisLogin = false;
    /**
     * Has no initializer, so it is 0 until a limit_profile node is read.
     */
    public static int noOfProfile;
    /**
     * Version strings stay empty until the app_dashboard section supplies them.
     */
    public static String forceUpdateAppVerAndroidTv = "";
    public static String forceUpdateAppVerFireTv = "";

    /**
     * Section codes that match no case are ignored. A section that appears twice is processed
     * twice, so the later nodes overwrite the earlier values. Switching on a null code would throw
     * a NullPointerException, because a String switch calls hashCode.
     */
    public static void handleConfigData(GetConfigOutput.Data configData) {
        List<GetConfigOutput.Data.SectionsItem> sections = configData.getSections();
        for (GetConfigOutput.Data.SectionsItem sectionsItem : sections) {
            switch (sectionsItem.getCode()) {
                case "player":
                    handlePlayerConfig(sectionsItem.getGroups());
                    break;
                case "user_management":
                    handleUserManagementConfig(sectionsItem.getGroups());
                    break;
                case "content_one":
                    handleFreeContentSetting(sectionsItem.getGroups());
                    break;
                case "app_dashboard":
                    handleAppDashboardConfig(sectionsItem.getGroups());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The experience, subtitle and security handlers write separate sets of fields, so the order
     * of these groups does not change the result.
     */
    private static void handlePlayerConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            switch (group.getCode()) {
                case "experience":
                    handleExperienceConfig(group.getNodes());
                    break;
                case "subtitle":
                    handleSubtitleConfig(group.getNodes());
                    break;
                case "security":
                    handleSecurityConfig(group.getNodes());
                    break;
                default:
                    break;
            }
        }
    }

    private static void handleUserManagementConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            if (group.getCode().equals("user_settings")) {
                handleUserSettingConfig(group.getNodes());
            }
        }
    }

    private static void handleFreeContentSetting(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            if (group.getCode().equals("free_content_setting")) {
                handleUserRegisLogin(group.getNodes());
            } else if (group.getCode().equals("maturity_rating_setting")) {
                handleMaturitySetting(group.getNodes());
            }
        }
    }

    private static void handleAppDashboardConfig(List<GetConfigOutput.Data.SectionsItem.ConfigGroup> groups) {
        for (GetConfigOutput.Data.SectionsItem.ConfigGroup group : groups) {
            if (group.getCode().equals("app_dashboard_setting")) {
                for (ConfigNode node : group.getNodes()) {
                    // Node codes in this group are path-like strings, unlike the plain codes
                    // matched in the other handlers.
                    if (node.getNodeCode().equals("/form/androidtv-app")) {
                        forceUpdateAppVerAndroidTv = node.getNodeValue();
                    } else if (node.getNodeCode().equals("/form/firetv-app")) {
                        forceUpdateAppVerFireTv = node.getNodeValue();
                    }
                }
                // Stops after the first app_dashboard_setting group, so any later group with the
                // same code is never read.
                break;
            }
        }
    }

    private static void handleExperienceConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            switch (node.getNodeCode()) {
                case "show_logo":
                    // Flags here are true only for the exact string "1". Values such as "true" or
                    // "0" give false, and calling equals on a null value would throw.
                    showLogo = node.getNodeValue().equals("1");
                    break;
                case "upload_player_logo":
                    // Stored as given, so it stays null when no upload_player_logo node arrives;
                    // getConfigJSON then has no logo_url key.
                    playerLogoUrl = node.getNodeValue();
                    break;
                case "logo_position":
                    playerLogoPos = node.getNodeValue();
                    break;
                case "experience_skip_intro":
                    isSkipIntroEnabled = node.getNodeValue().equals("1");
                    break;

                case "player_watch_history":
                    // The literal is the receiver of equals here, so a null value gives false
                    // instead of throwing.
                    isWatchHistoryEnabled = "1".equals(node.getNodeValue());
                    break;
                case "player_queue_autoplay_next_episode":
                    isAutoPlayEnabled = node.getNodeValue().equals("1");
                    break;
                case "exp_playback_speed_control":
                    isPlayBackSpeedEnabled = node.getNodeValue().equals("1");
                    break;
            }
        }
    }

    private static void handleSubtitleConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            switch (node.getNodeCode()) {
                case "subtitle_setting_node":
                    subTitleOnAsDefault = node.getNodeValue().equals("1");
                    break;
                case "subtitle_remember_preferences":
                    rememberSubtitlePreference = node.getNodeValue().equals("1");
                    break;
                case "subtitle_setting_font":
                    subTitleFont = node.getNodeValue();
                    break;
                case "subtitle_setting_size":
                    subTitleFontSize = node.getNodeValue();
                    break;
                case "subtitle_setting_fColor":
                    subTitleFontColor = node.getNodeValue();
                    break;
                case "subtitle_setting_bcolor":
                    subTitleBgColor = node.getNodeValue();
                    break;
                case "subtitle_setting_opacity":
                    subTitleOpacity = CommonUtils.parseInt(node.getNodeValue());
                    break;
            }
        }
    }

    private static void handleSecurityConfig(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            switch (node.getNodeCode()) {
                case "add_water_mark":
                    isWatermarkEnabled = node.getNodeValue().equals("1");
                    break;
                case "security_user_email":
                    emailOnWatermark = node.getNodeValue().equals("1");
                    break;
                case "security_phone_no":
                    phoneNoOnWatermark = node.getNodeValue().equals("1");
                    break;
                case "security_ip_address":
                    ipAddOnWatermark = node.getNodeValue().equals("1");
                    break;
                case "current_date":
                    curDateOnWatermark = node.getNodeValue().equals("1");
                    break;
                case "security_opacity":
                    watermarkOpacity = CommonUtils.parseInt(node.getNodeValue());
                    break;
                case "security_watermark_behaviour":
                    // Inverted mapping: "1" means a non-static watermark and yields false, while
                    // every other value yields true.
                    isStaticWatermark = !node.getNodeValue().equals("1");
                    break;
                case "security_watermark_number":
                    watermarkFrequencyNum = CommonUtils.parseInt(node.getNodeValue());
                    break;
                case "security_watermark_time":
                    // Uses whatever watermarkFrequencyNum holds when this node is reached, so the
                    // number node must come earlier in the list to take effect. For example,
                    // number "5" followed by time "1" gives 5000 ms, and time with any other value
                    // gives 300000 ms. If the time node comes first, the previous count (initially
                    // 10) is used.
                    if (node.getNodeValue().equals("1")) {
                        watermarkFrequency = TimeUnit.SECONDS.toMillis(watermarkFrequencyNum);
                    } else {
                        watermarkFrequency = TimeUnit.MINUTES.toMillis(watermarkFrequencyNum);
                    }
                    break;
                case "security_watermark_position":
                    waterMarkPos = node.getNodeValue();
                    break;
                case "restrict_noof_device":
                    isDeviceRestrictionEnabled = node.getNodeValue().equals("1");
                    break;
                case "no_of_device":
                    noOfAllowedDevices = CommonUtils.parseInt(node.getNodeValue());
                    break;
            }
        }
    }

    /**
     * The limit_profile value is parsed with CommonUtils.parseInt, like the other numeric values.
     */
    private static void handleUserSettingConfig(List<ConfigNode> nodes) {
        // Nodes with other codes are skipped, and a repeated code overwrites the value set by the
        // earlier node.
        for (ConfigNode node : nodes) {
            if (node.getNodeCode().equals("require_registration")) {
                isLoginEnabled = node.getNodeValue().equals("1");
            } else if (node.getNodeCode().equals("multiple_profile")) {
                isMultiProfileEnabled = node.getNodeValue().equals("1");
            } else if (node.getNodeCode().equals("limit_profile")) {
                noOfProfile = CommonUtils.parseInt(node.getNodeValue());
            }
        }
    }

    private static void handleUserRegisLogin(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            if (node.getNodeCode().equals("user_regis_login")) {
                isUserRegisLogin = node.getNodeValue().equals("1");
            }
        }
    }

    private static void handleMaturitySetting(List<ConfigNode> nodes) {
        for (ConfigNode node : nodes) {
            if (node.getNodeCode().equals("maturity_rating")) {
                isMaturityRatingEnabled = node.getNodeValue().equals("1");
            }
        }
    }

    /**
     * Builds a snapshot of the player and device settings; the user-management, like, favourite
     * and dashboard fields are not included. org.json's put removes a key whose value is null, so
     * logo_url is missing while playerLogoUrl is null. If put throws, the partly filled object is
     * still returned.
     */
    public static JSONObject getConfigJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("show_logo", showLogo);
            jsonObject.put("logo_url", playerLogoUrl);
            jsonObject.put("logo_pos", playerLogoPos);
            jsonObject.put("skip_intro_enabled", isSkipIntroEnabled);
            jsonObject.put("sub_on_as_default", subTitleOnAsDefault);
            jsonObject.put("remember_sub_pref", rememberSubtitlePreference);
            jsonObject.put("sub_font", subTitleFont);
            jsonObject.put("sub_font_size", subTitleFontSize);
            jsonObject.put("sub_font_color", subTitleFontColor);
            jsonObject.put("sub_font_bg_color", subTitleBgColor);
            jsonObject.put("sub_font_opacity", subTitleOpacity);
            jsonObject.put("watermark_enabled", isWatermarkEnabled);
            jsonObject.put("email_on_watermark", emailOnWatermark);
            jsonObject.put("phone_on_watermark", phoneNoOnWatermark);
            jsonObject.put("ip_on_watermark", ipAddOnWatermark);
            jsonObject.put("date_on_watermark", curDateOnWatermark);
            jsonObject.put("watermark_opacity", watermarkOpacity);
            jsonObject.put("watermark_opacity", watermarkOpacity);
            jsonObject.put("static_watermark", isStaticWatermark);
            jsonObject.put("watermark_freq_num", watermarkFrequencyNum);
            jsonObject.put("watermark_freq_millis", watermarkFrequency);
            jsonObject.put("watermark_pos", waterMarkPos);
            jsonObject.put("device_restriction_enabled", isDeviceRestrictionEnabled);
            jsonObject.put("no_of_allowed_devices", noOfAllowedDevices);
        } catch (JSONException e) {
            Log.e(TAG, "JSON Exception ->\n" + e);
        }
        return jsonObject;
    }

    public static String getConfigJSONPretty() {
        try {
            // Indents nested values by four spaces and returns null instead of throwing if
            // serialisation fails.
            return getConfigJSON().toString(4);
        } catch (JSONException e) {
            Log.e(TAG, "JSON Pretty Exception ->\n" + e);
            return null;
        }
    }

    /**
     * Values outside the four constants reach the default label, which shares the top-left branch
     * and gives START | TOP. A null pos throws, because a String switch calls hashCode.
     */
    public static int getGravityFromPos(@Position String pos) {
        switch (pos) {
            default:
            case POS_TOP_LEFT:
                return Gravity.START | Gravity.TOP;
            case POS_TOP_RIGHT:
                return Gravity.END | Gravity.TOP;
            case POS_BOTTOM_LEFT:
                return Gravity.START | Gravity.BOTTOM;
            case POS_BOTTOM_RIGHT:
                return Gravity.END | Gravity.BOTTOM;
        }
    }

    /**
     * Maps the configured pixel string to an sp size in steps of 3, from "16" giving 13 up to "40"
     * giving 31. Any other string, such as "20", falls to the default label beside
     * FONT_SIZE_NORMAL and gives 22.
     */
    public static int getFontSizeSp(@FontSize String fontSizePx) {
        switch (fontSizePx) {
            case FONT_SIZE_XX_SMALL:
                return 13;
            case FONT_SIZE_X_SMALL:
                return 16;
            case FONT_SIZE_SMALL:
                return 19;
            default:
            case FONT_SIZE_NORMAL:
                return 22;
            case FONT_SIZE_LARGE:
                return 25;
            case FONT_SIZE_X_LARGE:
                return 28;
            case FONT_SIZE_XX_LARGE:
                return 31;
        }
    }

    /**
     * Apply opacity to hex color; opacity = 0 to 100;
     *
     * @return hexColor with opacity
     */
    public static String getSubTitleBgColor() {
        // Inserts a two-digit alpha after the '#', turning #RRGGBB into #AARRGGBB. For example,
        // opacity 50 gives alpha 0.5, and 255 × 0.5 = 127.5 rounds to 128, which is hex "80", so
        // "#000000" becomes "#80000000".
        String hexColor = subTitleBgColor;
        double alpha = subTitleOpacity / 100.0f;
        String hexAlpha = Long.toHexString(Math.round(255 * alpha));
        // Opacity below 8 yields a single hex digit, for example 0 gives "0", and padding keeps
        // the alpha at two characters ("00").
        if (hexAlpha.length() == 1) {
            hexAlpha = "0" + hexAlpha;
        }
        // String.replace acts on every '#' in the string, and a color without '#' is returned
        // unchanged, with no alpha added.
        String newHexColor = hexColor.replace("#", "#" + hexAlpha);
        Log.d("getSubTitleBgColor", "Original Color: " + hexColor + "; Alpha: " + alpha + "; Modified Color: " + newHexColor);
        return newHexColor;
    }

    /**
     * Reads a separate content-settings response rather than the config sections. When
     * getContentSettings is null, isFavouriteEnabled and the four like and dislike flags keep
     * their earlier values.
     */
    public static void handleContentConfig(ContentSettingsOutput.Data data) {
        if (data.getContentSettings() != null) {
            ContentSettings config = data.getContentSettings();

            isFavouriteEnabled = config.getContentFavouriteSettings().isEnabled();

            ContentSettings.LikeReviewSettings likeReview = config.getLikeReviewSettings();

            likeEnabled = likeReview.isLikeEnabled();
            disLikeEnabled = likeReview.isDisLikeEnabled();

            likeCountEnabled = likeReview.isLikeCountEnabled();
            disLikeCountEnabled = likeReview.isDisLikeCountEnabled();
        }
    }

    /**
     * Lint annotation limiting String parameters such as getGravityFromPos's argument to these
     * four constants. The position fields hold the same strings as they arrive in the config.
     */
    @StringDef({
            POS_TOP_RIGHT,
            POS_BOTTOM_RIGHT,
            POS_BOTTOM_LEFT,
            POS_TOP_LEFT
    })
    public @interface Position {
    }


    /**
     * Compared as exact strings in getGravityFromPos, so a config value must equal one of these to
     * be matched.
     */
    public static final String POS_TOP_RIGHT = "4";
    public static final String POS_BOTTOM_RIGHT = "1";
    public static final String POS_BOTTOM_LEFT = "2";
    public static final String POS_TOP_LEFT = "8";

    //TextSize
    public static final String FONT_SIZE_XX_SMALL = "16";
    public static final String FONT_SIZE_X_SMALL = "22";
    public static final String FONT_SIZE_SMALL = "24";
    public static final String FONT_SIZE_NORMAL = "28";
    public static final String FONT_SIZE_LARGE = "32";
    public static final String FONT_SIZE_X_LARGE = "36";
    public static final String FONT_SIZE_XX_LARGE = "40";

    /**
     * With SOURCE retention this check exists only at compile time. At runtime getFontSizeSp still
     * receives a plain String, and any unlisted value takes its default branch.
     */
    @StringDef({
            FONT_SIZE_XX_SMALL,
            FONT_SIZE_X_SMALL,
            FONT_SIZE_SMALL,
            FONT_SIZE_NORMAL,
            FONT_SIZE_LARGE,
            FONT_SIZE_X_LARGE,
            FONT_SIZE_XX_LARGE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FontSize {
    }

}
