/*
 * Holds twelve public string constants, each valued as the lower-case form of its own name, so
 * callers can use these key strings through named fields instead of repeating the literals.
 */
package com.selmeto.tvplayer.utils;

public class InputKeyConstants {
    public static final String APP_TOKEN = "app_token";
    public static final String DEVICE_TYPE = "device_type";
    public static final String PLATFORM_UUID = "platform_uuid";
    public static final String USER_UUID = "user_uuid";
    public static final String VERSION_UUID = "version_uuid";
    public static final String PLAYER_NAME = "player_name";
    public static final String PRODUCT_KEY = "product_key";
    public static final String STORE_KEY = "store_key";
    public static final String VIEWS_TYPE = "views_type";
    public static final String PLAYER_UUID = "player_uuid";
    public static final String PLAYER_LICENSE = "player_license";
    public static final String UNIQUE_TIMESTAMP = "unique_timestamp";
}
