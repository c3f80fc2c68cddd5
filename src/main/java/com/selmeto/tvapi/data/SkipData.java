/*
 * Holds one skip-intro record as mapped by Gson: the content it belongs to, an id, a duration kept
 * as text, and start and end points, each split into hour, minute and second parts. No field has
 * an initializer, so absent string keys read as null and absent int keys as 0.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class SkipData {

    /**
     * Kept as a String and never parsed here, unlike the int time parts.
     */
    @SerializedName("video_duration")
    private String videoDuration;

    @SerializedName("content_uuid")
    private String contentUuid;

    /**
     * Start and end are stored only as separate parts, and nothing here combines them; for
     * example, 0, 1 and 30 would have to be summed as 0*3600 + 1*60 + 30 = 90 to give one offset
     * in seconds.
     */
    @SerializedName("start_hour")
    private int startHour;

    @SerializedName("end_minute")
    private int endMinute;

    @SerializedName("end_second")
    private int endSecond;

    @SerializedName("skip_intro_id")
    private String skipIntroId;

    @SerializedName("end_hour")
    private int endHour;

    @SerializedName("start_minute")
    private int startMinute;

    @SerializedName("start_second")
    private int startSecond;

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setContentUuid(String contentUuid) {
        this.contentUuid = contentUuid;
    }

    public String getContentUuid() {
        return contentUuid;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndSecond(int endSecond) {
        this.endSecond = endSecond;
    }

    public int getEndSecond() {
        return endSecond;
    }

    public void setSkipIntroId(String skipIntroId) {
        this.skipIntroId = skipIntroId;
    }

    public String getSkipIntroId() {
        return skipIntroId;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartSecond(int startSecond) {
        this.startSecond = startSecond;
    }

    public int getStartSecond() {
        return startSecond;
    }

}
