/*
 * Menu callbacks with empty defaults, so implementers override only what they use. Track and
 * subtitle picks arrive as a position; the rest are bare notifications.
 */
package com.selmeto.tvplayer.interfaces;

public interface PlayerOptionsSelectedListener {

    default void onAudioTrackSelected(int position) {

    }

    default void onVideoTrackSelected(int position) {

    }

    default void onSubtitleSelected(int position) {

    }

    default void onTextTrackSelected(int position) {

    }

    default void openSettings() {

    }

    default void showDetails() {

    }

    default void onCancelled() {

    }

}
