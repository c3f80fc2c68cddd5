/*
 * Required callbacks for playback state changes and for player errors with a code and message.
 */
package com.selmeto.tvplayer.interfaces;

public interface PlayerEventListener {

    void onPlaybackStateChanged(int playbackState);

    void onPlayerError(int errorCode, String errorMessage);

}
