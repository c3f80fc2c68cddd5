/*
 * Orders video tracks from highest to lowest video quality and breaks ties by bitrate, also
 * highest first.
 */
package com.selmeto.tvplayer.utils;

import com.selmeto.tvplayer.sources.VideoTrackData;

import java.util.Comparator;

public class ResolutionDSCComparator implements Comparator<VideoTrackData> {
    @Override
    public int compare(VideoTrackData trackData1, VideoTrackData trackData2) {
        // The operands are swapped compared with ascending order: qualities 1080 and 720 give
        // -360, which puts the 1080 track first.
        int comp = (trackData2.getVideoQuality() - trackData1.getVideoQuality());
        if (comp == 0) {
            comp = trackData2.getBitrate().compareTo(trackData1.getBitrate());
        }
        return comp;
    }
}
