/*
 * Required callbacks reporting the new position after a video, audio or subtitle track change.
 */
package com.selmeto.tvplayer.interfaces;

public interface SourceChangeListener {

    void onVideoTrackChanged(int position);

    void onAudioTrackChanged(int position);

    void onSubtitleChanged(int position);
}
