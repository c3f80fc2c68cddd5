/*
 * Holds the playback details of a trailer as mapped by Gson: several path and URL strings, a
 * duration as text, three Object-typed numeric values and a list of SubtitleDetails. As in
 * VideoDetails, each Object value is converted only when it is a Number and reads as 0 otherwise.
 * A null subtitle list is returned as a new empty list.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TrailerDetails {

    @SerializedName("mpeg_path")
    private String MPEGPath = "";

    @SerializedName("hls_path")
    private String hlsPath = "";

    @SerializedName("file_url")
    private String fileUrl = "";

    /**
     * Reads the key "thirdparty_url", while VideoDetails reads "third_party_url", so the same kind
     * of URL arrives under a different name here.
     */
    @SerializedName("thirdparty_url")
    private String thirdPartyURL = "";

    @SerializedName("duration")
    private String duration = "";

    @SerializedName("resume_time")
    private Object resumeTime = 0;

    @SerializedName("is_drm")
    private Object isDrm = 0;

    @SerializedName("is_offline")
    private Object isOffline = 0;

    @SerializedName("subtitle")
    private List<SubtitleDetails> subtitle;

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

    /**
     * A parsed 12.5 is returned as 12.5f; anything that is not a Number gives 0, and the
     * conversion to float can drop digits from large or very precise values.
     */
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
     * The empty list is not stored, so adding to it changes nothing; use setSubtitle.
     */
    public List<SubtitleDetails> getSubtitle() {
        return subtitle != null ? subtitle : new ArrayList<>();
    }

    public void setSubtitle(List<SubtitleDetails> subtitle) {
        this.subtitle = subtitle;
    }

}
