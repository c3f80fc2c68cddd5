/*
 * Orders video tracks by ascending video quality, taking the difference of the two quality values;
 * tracks of equal quality compare as equal.
 */
package com.selmeto.tvplayer.utils;

import com.selmeto.tvplayer.sources.VideoTrackData;

import java.util.Comparator;

public class ResolutionASCComparator implements Comparator<VideoTrackData> {
    @Override
    public int compare(VideoTrackData trackData1, VideoTrackData trackData2) {
        return (trackData1.getVideoQuality() - trackData2.getVideoQuality());
    }
}
