/*
 * Holds a flat set of playback values for Gson, each under a @SerializedName key: content
 * identity, a timestamp and media key, location fields, a nested CustomData object, numeric type
 * codes, played length, resume time and duration, a watch status, browser details, DRM and
 * playlist flags, and user, profile, maturity and season identifiers. Callers fill it through
 * setters, and nothing in the class checks fields or links them together. Besides plain accessors
 * it offers two derived reads: getResumeTime turns the float into text, and getBrowserInfoString
 * serializes the BrowserInfo object with a fresh Gson.
 */
package com.selmeto.tvapi.input;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.data.BrowserInfo;

public class MediaLogInput {

    /**
     * String fields without an initializer stay null until set. Because a default Gson leaves null
     * fields out of the JSON, content_uuid, unique_timestamp, media_key and the location keys
     * appear only after their setters have run.
     */
    @SerializedName("content_uuid")
    private String contentUUID;
    @SerializedName("unique_timestamp")
    private String uniqueTimestamp;
    @SerializedName("media_key")
    private String mediaKey;
    @SerializedName("ip_address")
    private String ipAddress;
    @SerializedName("city")
    private String city;
    @SerializedName("country")
    private String country;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("region")
    private String region;
    /**
     * Gson writes this as a nested JSON object under custom_data. It starts null, so nothing is
     * emitted for it until setCustomData supplies an instance.
     */
    @SerializedName("custom_data")
    private CustomData customData;
    @SerializedName("language_code")
    private String languageCode = "en";
    /**
     * device_type, media_type, content_type and played_from are primitive ints with preset values.
     * They can never be null, so they are always present in Gson output.
     */
    @SerializedName("device_type")
    private int deviceType = 8;
    @SerializedName("media_type")
    private int mediaType = 1;
    @SerializedName("content_type")
    private int contentType = 1;
    @SerializedName("played_from")
    private int playedFrom = 1;
    /**
     * Play progress is kept as float. played_length starts at zero, while resume_time and
     * media_duration get Java's default 0.0f, so all three are written as numbers even when never
     * set.
     */
    @SerializedName("played_length")
    private float playedLength = 0.00f;
    @SerializedName("resume_time")
    private float resumeTime;
    @SerializedName("media_duration")
    private float mediaDuration;
    /**
     * Starts as the literal start. setWatchStatus accepts any string and does not check it against
     * a fixed set of statuses.
     */
    @SerializedName("watch_status")
    private String watchStatus = "start";
    /**
     * Created eagerly, so getBrowserInfo and getBrowserInfoString have an object to work on
     * without a prior setBrowserInfo call.
     */
    @SerializedName("browser_info")
    private BrowserInfo browserInfo = new BrowserInfo();
    @SerializedName("user_uuid")
    private String userUuid = ":me";
    /**
     * is_drm and is_playlist are int flags defaulting to 0, not booleans, so Gson writes them as
     * numbers.
     */
    @SerializedName("is_drm")
    private int isDrm;
    /**
     * Two accessor pairs reach this one field: getContentParentUuid/setContentParentUuid and
     * getContentParentUUID/setContentParentUUID. Either pair reads or writes the same value, so
     * mixing them is consistent.
     */
    @SerializedName("content_parent_uuid")
    private String contentParentUUID;
    @SerializedName("is_playlist")
    private int isPlayList;
    @SerializedName("profile_uuid")
    private String profileUuid = ":profile_uuid";

    @SerializedName("content_maturity_rating")
    private String contentMaturityRating;

    @SerializedName("content_season_uuid")
    private String contentSeasonUUID;


    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getUniqueTimestamp() {
        return uniqueTimestamp;
    }

    public void setUniqueTimestamp(String uniqueTimestamp) {
        this.uniqueTimestamp = uniqueTimestamp;
    }

    public String getMediaKey() {
        return mediaKey;
    }

    public void setMediaKey(String mediaKey) {
        this.mediaKey = mediaKey;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public CustomData getCustomData() {
        return customData;
    }

    public void setCustomData(CustomData customdata) {
        this.customData = customdata;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getPlayedFrom() {
        return playedFrom;
    }

    public void setPlayedFrom(int playedFrom) {
        this.playedFrom = playedFrom;
    }

    public float getPlayedLength() {
        return playedLength;
    }

    public void setPlayedLength(float playedLength) {
        this.playedLength = playedLength;
    }

    /**
     * Returns the float as text through string concatenation, which uses Float.toString. For
     * example, 12.5f becomes 12.5 and an unset value becomes 0.0. The JSON field itself stays a
     * number, since Gson reads the field and not this getter.
     */
    public String getResumeTime() {
        return "" + resumeTime;
    }

    public void setResumeTime(float resumeTime) {
        this.resumeTime = resumeTime;
    }

    public float getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(float mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public String getWatchStatus() {
        return watchStatus;
    }

    public void setWatchStatus(String watchStatus) {
        this.watchStatus = watchStatus;
    }

    public BrowserInfo getBrowserInfo() {
        return browserInfo;
    }

    public void setBrowserInfo(BrowserInfo browserInfo) {
        this.browserInfo = browserInfo;
    }

    /**
     * Serializes the current BrowserInfo with a new default Gson on every call. A change made to
     * the object returned by getBrowserInfo therefore shows up in the next result. If
     * setBrowserInfo(null) was called, Gson returns the text null.
     */
    public String getBrowserInfoString() {
        Gson gson = new Gson();
        return gson.toJson(this.browserInfo);
    }

    public String getUserUuid() {
        return userUuid;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public int getIsDrm() {
        return isDrm;
    }

    public void setIsDrm(int drm) {
        this.isDrm = drm;
    }

    public String getContentParentUuid() {
        return contentParentUUID;
    }

    public void setContentParentUuid(String parentUuid) {
        this.contentParentUUID = parentUuid;
    }

    public int getIsPlayList() {
        return isPlayList;
    }

    public void setIsPlayList(int playList) {
        this.isPlayList = playList;
    }

    public String getProfileUuid() {
        return profileUuid;
    }

    public void setProfileUuid(String profileUuid) {
        this.profileUuid = profileUuid;
    }

    public String getContentMaturityRating() {
        return contentMaturityRating;
    }

    public void setContentMaturityRating(String contentMaturityRating) {
        this.contentMaturityRating = contentMaturityRating;
    }

    public String getContentSeasonUUID() {
        return contentSeasonUUID;
    }

    public void setContentSeasonUUID(String contentSeasonUUID) {
        this.contentSeasonUUID = contentSeasonUUID;
    }

    public String getContentParentUUID() {
        return contentParentUUID;
    }

    public void setContentParentUUID(String contentParentUUID) {
        this.contentParentUUID = contentParentUUID;
    }

    /**
     * Nested value type serialized inside custom_data. All five string fields start null, so a
     * default Gson writes only those that have been set, and an instance with none set becomes an
     * empty JSON object.
     */
    public static class CustomData {
        @SerializedName("user_email")
        private String userEmail;
        @SerializedName("user_name")
        private String userName;
        @SerializedName("user_type")
        private String userType;
        @SerializedName("content_name")
        private String contentName;

        @SerializedName("content_created_by")
        private String contentCreatedBy;

        public String getContentCreatedBy() {
            return contentCreatedBy;
        }

        public void setContentCreatedBy(String contentCreatedBy) {
            this.contentCreatedBy = contentCreatedBy;
        }

        public String getContentName() {
            return contentName;
        }

        public void setContentName(String contentName) {
            this.contentName = contentName;
        }

        public String getUserEmail() {
            return userEmail;
        }

        public void setUserEmail(String userEmail) {
            this.userEmail = userEmail;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
