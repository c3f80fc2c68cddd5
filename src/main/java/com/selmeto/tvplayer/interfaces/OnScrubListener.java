/*
 * Receives scrub start, move and stop positions, plus whether the scrub was canceled.
 */
package com.selmeto.tvplayer.interfaces;

public interface OnScrubListener {
    void onScrubStart(long position);

    void onScrubMove(long position);

    void onScrubStop(long position, boolean canceled);
}
