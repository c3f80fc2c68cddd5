/*
 * Holds the details of one media file attached to a content item, as read by Gson under the
 * SerializedName keys, and is also created empty by ContentDetailsItem's media getters when the
 * JSON has no such object. String fields default to empty. The three numeric fields are stored as
 * Object and read back as int, with 0 for any non-Number value. The two feed flags are primitive
 * booleans that default to false.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class ContentMediaDetails {
    @SerializedName("file_url")
    private String fileUrl = "";
    /**
     * Kept as a String, not a boolean, so its getter returns the raw text and an absent key reads
     * as empty.
     */
    @SerializedName("is_drm")
    private String isDrm = "";
    @SerializedName("file_name")
    private String fileName = "";
    @SerializedName("content_key")
    private String contentKey = "";
    @SerializedName("reference_uuid")
    private String referenceUUID = "";
    @SerializedName("encoding_end_time")
    private String encodingEndTime = "";
    @SerializedName("encoding_provider_uuid")
    private String encodingProviderUUID = "";
    @SerializedName("encoding_fail_time")
    private String encodingFailTime = "";
    @SerializedName("duration")
    private String duration = "";
    @SerializedName("mpeg_path")
    private String mpegPath = "";
    @SerializedName("hls_path")
    private String hlsPath = "";
    @SerializedName("third_party_url")
    private String thirdPartyUrl = "";
    @SerializedName("expected_duration")
    private String expectedDuration = "";
    @SerializedName("encryption_key")
    private String encryptionKey = "";
    @SerializedName("drm_provider_uuid")
    private String drmProviderUUID = "";
    @SerializedName("encoding_status")
    private String encodingStatus = "";
    /**
     * Stored as Object so any JSON value type can be read. It starts as Integer 0, and after
     * parsing a JSON number it holds a Double, which the getters handle through Number.
     */
    @SerializedName("is_offline")
    private Object isOffline = 0;
    @SerializedName("stream_type")
    private Object streamType = 0;
    @SerializedName("stream_format")
    private Object streamFormat = 0;
    /**
     * Primitive booleans stay false when the key is missing from the JSON.
     */
    @SerializedName("is_feed")
    private boolean isFeed = false;
    @SerializedName("is_live_feed")
    private boolean isLiveFeed = false;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getIsDrm() {
        return isDrm;
    }

    public void setIsDrm(String isDrm) {
        this.isDrm = isDrm;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getContentKey() {
        return contentKey;
    }

    public void setContentKey(String contentKey) {
        this.contentKey = contentKey;
    }

    public String getReferenceUUID() {
        return referenceUUID;
    }

    public void setReferenceUUID(String referenceUUID) {
        this.referenceUUID = referenceUUID;
    }

    public String getEncodingEndTime() {
        return encodingEndTime;
    }

    public void setEncodingEndTime(String encodingEndTime) {
        this.encodingEndTime = encodingEndTime;
    }

    public String getEncodingProviderUUID() {
        return encodingProviderUUID;
    }

    public void setEncodingProviderUUID(String encodingProviderUUID) {
        this.encodingProviderUUID = encodingProviderUUID;
    }

    public String getEncodingFailTime() {
        return encodingFailTime;
    }

    public void setEncodingFailTime(String encodingFailTime) {
        this.encodingFailTime = encodingFailTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMpegPath() {
        return mpegPath;
    }

    public void setMpegPath(String mpegPath) {
        this.mpegPath = mpegPath;
    }

    public String getHlsPath() {
        return hlsPath;
    }

    public void setHlsPath(String hlsPath) {
        this.hlsPath = hlsPath;
    }

    public String getThirdPartyUrl() {
        return thirdPartyUrl;
    }

    public void setThirdPartyUrl(String thirdPartyUrl) {
        this.thirdPartyUrl = thirdPartyUrl;
    }

    public String getExpectedDuration() {
        return expectedDuration;
    }

    public void setExpectedDuration(String expectedDuration) {
        this.expectedDuration = expectedDuration;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public String getDrmProviderUUID() {
        return drmProviderUUID;
    }

    public void setDrmProviderUUID(String drmProviderUUID) {
        this.drmProviderUUID = drmProviderUUID;
    }

    public String getEncodingStatus() {
        return encodingStatus;
    }

    public void setEncodingStatus(String encodingStatus) {
        this.encodingStatus = encodingStatus;
    }

    /**
     * Converts a Number with intValue, truncating any fraction (1.0 gives 1); null, strings and
     * other types give 0, so a value sent as "1" reads as 0.
     */
    public int getIsOffline() {
        if (isOffline instanceof Number) {
            return ((Number) isOffline).intValue();
        } else {
            return 0;
        }
    }

    /**
     * Autoboxes to Integer, which the getter reads back unchanged.
     */
    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * Same Number check and 0 fallback as getIsOffline.
     */
    public int getStreamType() {
        if (streamType instanceof Number) {
            return ((Number) streamType).intValue();
        } else {
            return 0;
        }
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    /**
     * Same Number check and 0 fallback as getIsOffline.
     */
    public int getStreamFormat() {
        if (streamFormat instanceof Number) {
            return ((Number) streamFormat).intValue();
        } else {
            return 0;
        }
    }

    public void setStreamFormat(int streamFormat) {
        this.streamFormat = streamFormat;
    }

    public boolean isFeed() {
        return isFeed;
    }

    public void setFeed(boolean feed) {
        isFeed = feed;
    }

    /**
     * Read independently of isFeed; nothing in this class keeps the two flags consistent with each
     * other.
     */
    public boolean isLiveFeed() {
        return isLiveFeed;
    }

    public void setLiveFeed(boolean liveFeed) {
        isLiveFeed = liveFeed;
    }
}
