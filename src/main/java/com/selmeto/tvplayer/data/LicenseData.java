/*
 * Plain mutable holder for the licence details returned by the licence server. The authenticator
 * fills it from the reply's data object, using empty strings or 0 for missing keys. It then
 * compares the package name with the running app and checks the active flag against 1. The
 * impression logger reads the tokens, keys and identifiers back out to build its request body.
 * Each of the thirteen fields has a matching getter and setter with no validation, so values are
 * stored exactly as given, null included.
 */
package com.selmeto.tvplayer.data;

public class LicenseData {

    /**
     * Compared case-insensitively with the app's own package name during authentication.
     */
    private String packageName;
    private String userUuid;
    private String platformCode;
    /**
     * Kept as an int; authentication treats only 1 as active, and a reply without the field yields
     * 0, which counts as inactive.
     */
    private int isActive;
    private String productKey;
    private String storeKey;
    private String platformUuid;
    private String appToken;
    private String versionUuid;
    private String playerLog;
    private String playerName;
    private String playerLogUrl;
    private String playerUuid;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public int getIsActive() {
        return isActive;
    }

    public void setIsActive(int isActive) {
        this.isActive = isActive;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public String getPlatformUuid() {
        return platformUuid;
    }

    public void setPlatformUuid(String platformUuid) {
        this.platformUuid = platformUuid;
    }

    public String getAppToken() {
        return appToken;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public String getVersionUuid() {
        return versionUuid;
    }

    public void setVersionUuid(String versionUuid) {
        this.versionUuid = versionUuid;
    }

    public String getPlayerLog() {
        return playerLog;
    }

    public void setPlayerLog(String playerLog) {
        this.playerLog = playerLog;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getPlayerLogUrl() {
        return playerLogUrl;
    }

    public void setPlayerLogUrl(String playerLogUrl) {
        this.playerLogUrl = playerLogUrl;
    }

    public String getPlayerUuid() {
        return playerUuid;
    }

    public void setPlayerUuid(String playerUuid) {
        this.playerUuid = playerUuid;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public void setStoreKey(String storeKey) {
        this.storeKey = storeKey;
    }

}
