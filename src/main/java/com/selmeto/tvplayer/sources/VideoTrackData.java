/*
 * Describes one entry in the video quality list. The constructors all feed one private constructor
 * that stores the values, and they differ only in how videoQuality and label are derived.
 * isDefault is the only field that can change after construction.
 */
package com.selmeto.tvplayer.sources;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * One selectable video quality. The no-argument form is the "Auto" entry (adaptive selection);
 * the others are a track by resolution, or a live track by its label.
 */
public class VideoTrackData {

    private final int groupIndex;
    private final int trackIndex;
    private final TrackGroup trackGroup;
    private final int videoQuality;
    /**
     * Boxed from an int in every constructor, so it is never null.
     */
    private final Integer bitrate;
    private final String videoBitrate;
    private final String label;
    /**
     * False until setDefault is called.
     */
    private boolean isDefault;

    /**
     * Auto entry: indices -1, no group, quality 0, bitrate 0, empty bitrate text, and the label
     * "Auto".
     */
    public VideoTrackData() {
        this(-1, -1, null, 0, 0, "", "Auto");
    }

    /**
     * The label is the resolution followed by "p", so a resolution of 720 gives "720p".
     */
    public VideoTrackData(int groupIndex, int trackIndex, TrackGroup trackGroup, int resolution, int bitrate, String videoBitrate) {
        this(groupIndex, trackIndex, trackGroup, resolution, bitrate, videoBitrate, resolution + "p");
    }

    /**
     * Live tracks keep videoQuality at 0 and are named only by liveLabel.
     */
    public VideoTrackData(int groupIndex, int trackIndex, TrackGroup trackGroup, String liveLabel, int bitrate, String videoBitrate) {
        this(groupIndex, trackIndex, trackGroup, 0, bitrate, videoBitrate, liveLabel);
    }

    private VideoTrackData(int groupIndex, int trackIndex, TrackGroup trackGroup, int videoQuality, int bitrate, String videoBitrate, String label) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.trackGroup = trackGroup;
        this.videoQuality = videoQuality;
        this.bitrate = bitrate;
        this.videoBitrate = videoBitrate;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getVideoQuality() {
        return videoQuality;
    }

    public Integer getBitrate() {
        return bitrate;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public TrackGroup getTrackGroup() {
        return trackGroup;
    }

    public int getTrackIndex() {
        return trackIndex;
    }
}
