/*
 * Holds one audio track's position and names as final values set once in the constructor. The
 * getters expose the group and the track's index inside it, which together pick the track.
 */
package com.selmeto.tvplayer.sources;

import com.google.android.exoplayer2.source.TrackGroup;

/**
 * One selectable audio track: its group, its index in the group, label and language.
 */
public class AudioTrackData {

    private final TrackGroup trackGroup;
    private final int groupIndex;
    /**
     * Position of the track inside trackGroup.
     */
    private final int trackIndex;
    private final String label;
    private final String language;

    public AudioTrackData(TrackGroup trackGroup, int groupIndex, int trackIndex, String label, String language) {
        this.trackGroup = trackGroup;
        this.groupIndex = groupIndex;
        this.trackIndex = trackIndex;
        this.label = label;
        this.language = language;
    }

    public TrackGroup getTrackGroup() {
        return trackGroup;
    }

    public int getTrackIndex() {
        return trackIndex;
    }
}
