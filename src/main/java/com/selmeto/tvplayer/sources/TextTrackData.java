/*
 * Holds one subtitle track's group, position, label and language as final values, plus a shared
 * OFF entry for choosing no subtitles.
 */
package com.selmeto.tvplayer.sources;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * One selectable subtitle track; {@link #OFF} is the "no subtitles" entry.
 */
public class TextTrackData {

    /**
     * OFF has -1 for both indices, a null group and a null language, so it points at no real
     * track.
     */
    public static final TextTrackData OFF = new TextTrackData(-1, -1, "Off", null);

    private final int groupIndex;
    private final int trackIndex;
    private final TrackGroup trackGroup;
    private final String label;
    private final String language;

    /**
     * The argument order differs from the five-argument form: label comes before trackGroup here.
     * Language is left null.
     */
    public TextTrackData(int groupIndex, int trackIndex, String label, TrackGroup trackGroup) {
        this(groupIndex, trackIndex, trackGroup, label, null);
    }

    public TextTrackData(int groupIndex, int trackIndex, TrackGroup trackGroup, String label, String language) {
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.trackGroup = trackGroup;
        this.label = label;
        this.language = language;
    }

    public TrackGroup getTrackGroup() {
        return trackGroup;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public String getLanguage() {
        return language;
    }
}
