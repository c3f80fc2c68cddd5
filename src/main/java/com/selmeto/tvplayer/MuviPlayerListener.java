/*
 * Player callbacks with empty defaults, so hosts override only the playback, error or scrub events
 * they need. The constants give a shared failure message and an auth error code.
 */
package com.selmeto.tvplayer;

public interface MuviPlayerListener {

    String ERROR_PLAYBACK_FAILED = "Playback Failed!!!";

    int ERROR_CODE_AUTH_FAILED = 1000001;

    default void onPlaybackStateChanged(int playbackState) {

    }

    default void onPlayerError(int errorCode, String errorMessage) {

    }

    default void onScrubStart(long position) {

    }

    default void onScrubMove(long position) {

    }

    default void onScrubStop(long position, boolean canceled) {

    }

}
