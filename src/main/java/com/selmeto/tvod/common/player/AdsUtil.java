/*
 * Builds ExoPlayer MediaItems that play one video's MPEG path as consecutive clips, cut at each
 * mid-roll position in milliseconds, plus a final clip that runs to the end of the source.
 */
package com.selmeto.tvod.common.player;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.selmeto.tvapi.data.VideoDetails;

import java.util.ArrayList;
import java.util.List;

public class AdsUtil {

    public static void buildMediaWithAd(
            VideoDetails videoDetails
    ) {
        List<Integer> midRollMillis = new ArrayList<>();  // mid-roll positions in milliseconds
        int startFrom = 0;
        int totalMediaDur = 0; // To get the Video Duration
        List<MediaItem> mediaItems = new ArrayList<>();

        // Each clip runs from startFrom to the next position, which then becomes the next start:
        // positions [60000, 120000] give 0–60000, 60000–120000, then 120000 to the end, so
        // positions must be ascending.
        for (int i = 0; i < midRollMillis.size(); i++) {
            int adStartAt = midRollMillis.get(i);

            // video will start from startFrom to ad start
            MediaItem clip1 = new MediaItem.Builder()
                    .setUri(videoDetails.getMPEGPath())
                    .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                            .setStartPositionMs(startFrom)
                            .setEndPositionMs(adStartAt)
                            .build())
                    .build();

            mediaItems.add(clip1);

            startFrom = adStartAt;
        }

        // video will start from startFrom to video end
        MediaItem clip1 = new MediaItem.Builder()
                .setUri(videoDetails.getMPEGPath())
                .setClippingConfiguration(new MediaItem.ClippingConfiguration.Builder()
                        .setStartPositionMs(startFrom)
                        .setEndPositionMs(C.TIME_END_OF_SOURCE)
                        .build())
                .build();

        mediaItems.add(clip1);
    }

}
