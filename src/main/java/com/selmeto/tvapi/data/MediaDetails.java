/*
 * Groups everything needed to play one item: its uuid, device counts, DRM licenses, posters, main,
 * trailer and audio media, skip ranges and ad breaks. Most object and list getters return a fresh
 * default when the field is null, and that default is never stored. Device counts and ad data are
 * exceptions. The two counts have no setters and are filled only by deserialization, while
 * getAdData can return null.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This class holds the details about video urls and posters
 **/
public class MediaDetails {

    public String getContentUUID() {
        return contentUUID;
    }

    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    /**
     * This count and totalStreamingDevices are both read-only here, so in-code construction leaves
     * them at 0.
     */
    public int getNoOfActiveDevice() {
        return noOfActiveDevice;
    }

    public int getTotalStreamingDevices() {
        return totalStreamingDevices;
    }

    /**
     * A missing license becomes a License whose three URLs are empty strings, so callers can test
     * for "" instead of null.
     */
    public License getLicense() {
        if(license != null) {
            return license;
        }
        return new License();
    }

    public void setLicense(License license) {
        this.license = license;
    }

    public PosterDetails getPosterDetails() {
        if(posterDetails != null) {
            return posterDetails;
        }
        return new PosterDetails();
    }

    public void setPosterDetails(PosterDetails posterDetails) {
        this.posterDetails = posterDetails;
    }

    public VideoDetails getVideoDetails() {
        if(videoDetails != null) {
            return videoDetails;
        }

        return new VideoDetails();
    }

    public void setVideoDetails(VideoDetails videoDetails) {
        this.videoDetails = videoDetails;
    }

    /**
     * The trailer reuses the VideoDetails type, and a missing trailer yields an unstored default
     * object instead of null. getAudioDetails behaves the same way.
     */
    public VideoDetails getTrailerDetails() {
        if(trailerDetails != null) {
            return trailerDetails;
        }
        return new VideoDetails();
    }

    public void setTrailerDetails(VideoDetails trailerDetails) {
        this.trailerDetails = trailerDetails;
    }

    public VideoDetails getAudioDetails() {
        if(audioDetails != null) {
            return audioDetails;
        }
        return new VideoDetails();
    }

    public void setAudioDetails(VideoDetails audioDetails) {
        this.audioDetails = audioDetails;
    }

    /**
     * Returns the stored list when present; otherwise it returns an empty list that is discarded,
     * so items added to it are not kept.
     */
    public List<SkipData> getSkipDataList() {
        if(skipDataList != null) {
            return skipDataList;
        }
        return new ArrayList<>();
    }

    public void setSkipDataList(List<SkipData> skipDataList) {
        this.skipDataList = skipDataList;
    }

    /**
     * Has no fallback and returns null when the ad key was absent, so callers must check it before
     * using the has* methods.
     */
    public AdData getAdData() {
        return adData;
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    public static class AdData {
        public String getAdServerCode() {
            return adServerCode;
        }

        public void setAdServerCode(String adServerCode) {
            this.adServerCode = adServerCode;
        }

        public AdRoll getPreRoll() {
            return preRoll;
        }

        public void setPreRoll(AdRoll preRoll) {
            this.preRoll = preRoll;
        }

        public List<AdRoll> getMidRolls() {
            return midRolls;
        }

        public void setMidRolls(List<AdRoll> midRolls) {
            this.midRolls = midRolls;
        }

        public AdRoll getPostRoll() {
            return postRoll;
        }

        public void setPostRoll(AdRoll postRoll) {
            this.postRoll = postRoll;
        }

        /**
         * Each has* check only tests for null. A JSON mid_roll of [] makes hasMidRoll return true
         * even though no break exists, so the list size must still be checked.
         */
        public boolean hasPreRoll() {
            return preRoll != null;
        }

        public boolean hasMidRoll() {
            return midRolls != null;
        }

        public boolean hasPostRoll() {
            return postRoll != null;
        }

        @SerializedName("ad_server_code")
        private String adServerCode = "";

        @SerializedName("pre_roll")
        private AdRoll preRoll;

        @SerializedName("mid_roll")
        private List<AdRoll> midRolls;

        @SerializedName("post_roll")
        private AdRoll postRoll;
    }

    /**
     * One skippable range within the media, with a label and start and end times. The label
     * defaults to "Skip Intro" and both times default to 0.
     */
    public static class SkipData {
        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getStartTime() {
            return startTime;
        }

        public void setStartTime(int startTime) {
            this.startTime = startTime;
        }

        /**
         * The shown code does not check endTime against startTime; both are plain ints taken from
         * JSON.
         */
        public int getEndTime() {
            return endTime;
        }

        public void setEndTime(int endTime) {
            this.endTime = endTime;
        }

        @SerializedName("label")
        private String label = "Skip Intro";

        @SerializedName("start_time")
        private int startTime = 0;

        @SerializedName("end_time")
        private int endTime = 0;
    }

    @SerializedName("content_uuid")
    private String contentUUID = "";

    @SerializedName("no_of_active_device")
    private int noOfActiveDevice;

    @SerializedName("total_streaming_devices")
    private int totalStreamingDevices;

    @SerializedName("license")
    private License license;

    @SerializedName("posters")
    private PosterDetails posterDetails;

    @SerializedName("video_details")
    private VideoDetails videoDetails;

    @SerializedName("skip_data")
    private List<SkipData> skipDataList;

    @SerializedName("trailer_details")
    private VideoDetails trailerDetails;

    @SerializedName("audio_details")
    private VideoDetails audioDetails;

    @SerializedName("ad")
    private AdData adData;
}
