/*
 * Holds the playback details of a video as mapped by Gson: path and URL strings, a duration as
 * text, four Object-typed numeric values, a subtitle list and a nested PreferredSubtitle. Each
 * Object value is converted by its getter only when it is a Number, so null, strings and booleans
 * read as 0. The live-feed value has two getters: one returns the raw int and one reduces it to a
 * boolean. The list and PreferredSubtitle getters never return null; they build new empty objects
 * that are not stored.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VideoDetails {

    @SerializedName("mpeg_path")
    private String MPEGPath = "";

    @SerializedName("hls_path")
    private String hlsPath = "";

    @SerializedName("file_url")
    private String fileUrl = "";

    @SerializedName("third_party_url")
    private String thirdPartyURL = "";

    @SerializedName("duration")
    private String duration = "";

    @SerializedName("resume_time")
    private Object resumeTime = 0;

    @SerializedName("is_drm")
    private Object isDrm = 0;

    @SerializedName("is_offline")
    private Object isOffline = 0;

    /**
     * Stored as Object, so Gson keeps a JSON number here as a Double, which the getters then turn
     * into an int.
     */
    @SerializedName("is_live_feed")
    private Object isLiveFeed = 0;

    @SerializedName("subtitle")
    private List<SubtitleDetails> subtitle;

    @SerializedName("preferred_subtitle")
    private PreferredSubtitle preferredSubtitle;

    public String getMPEGPath() {
        return MPEGPath;
    }

    public void setMPEGPath(String MPEGPath) {
        this.MPEGPath = MPEGPath;
    }

    public String getHlsPath() {
        return hlsPath;
    }

    public void setHlsPath(String hlsPath) {
        this.hlsPath = hlsPath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getThirdPartyURL() {
        return thirdPartyURL;
    }

    public void setThirdPartyURL(String thirdPartyURL) {
        this.thirdPartyURL = thirdPartyURL;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public float getResumeTime() {
        if (resumeTime instanceof Number)
            return ((Number) resumeTime).floatValue();

        return 0;
    }

    public void setResumeTime(float resumeTime) {
        this.resumeTime = resumeTime;
    }

    public int getIsDrm() {
        if (isDrm instanceof Number)
            return ((Number) isDrm).intValue();

        return 0;

    }

    public void setIsDrm(int isDrm) {
        this.isDrm = isDrm;
    }

    public int getIsOffline() {
        if (isOffline instanceof Number)
            return ((Number) isOffline).intValue();

        return 0;
    }

    public void setIsOffline(int isOffline) {
        this.isOffline = isOffline;
    }

    /**
     * Returns the raw int, so values other than 0 and 1 can be seen; a Double 1.0 becomes 1, and
     * 1.9 also becomes 1 by truncation.
     */
    public int isLiveFeedValue() {
        if (isLiveFeed instanceof Number)
            return ((Number) isLiveFeed).intValue();

        return 0;
    }


    /**
     * True only when the value reads as exactly 1 after truncation: 1 gives true, 0 or 2 give
     * false, and a quoted "1" is held as a String and gives false.
     */
    public boolean isLiveFeed() {
        return isLiveFeedValue() == 1;
    }

    public void setIsLiveFeed(int isLiveFeed) {
        this.isLiveFeed = isLiveFeed;
    }

    public List<SubtitleDetails> getSubtitle() {
        return subtitle != null ? subtitle : new ArrayList<>();
    }

    public void setSubtitle(List<SubtitleDetails> subtitle) {
        this.subtitle = subtitle;
    }

    public PreferredSubtitle getPreferredSubtitle() {
        // The fallback's langCode is "", so it can be read without a null check; changes made to
        // the fallback are not kept.
        return preferredSubtitle != null ? preferredSubtitle : new PreferredSubtitle();
    }

    public void setPreferredSubtitle(PreferredSubtitle preferredSubtitle) {
        this.preferredSubtitle = preferredSubtitle;
    }

    /**
     * Nested type for the "preferred_subtitle" object, which carries only a language code under
     * "lang_code", defaulting to "".
     */
    public static class PreferredSubtitle {

        @SerializedName("lang_code")
        private String langCode = "";

        public String getLangCode() {
            return langCode;
        }

        public void setLangCode(String langCode) {
            this.langCode = langCode;
        }
    }
}
