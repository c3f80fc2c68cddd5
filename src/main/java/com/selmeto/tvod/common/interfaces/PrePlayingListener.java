/*
 * Steps a host screen must carry out around starting playback: progress, errors, login, plan
 * navigation and playback. No method has a default, so every implementer supplies all of them.
 */
package com.selmeto.tvod.common.interfaces;

import com.selmeto.tvapi.data.MediaDetails;
import com.selmeto.tvod.common.model.PlaybackData;

public interface PrePlayingListener {

    void showProgress();

    void dismissProgress();

    void showErrorDialog(String message);

    void startLoginFlow();

    void planSelectionNavigate(boolean goToSubscriptionPlans, boolean goToTransaction);

    void setPlaybackInfo(PlaybackData playbackData, MediaDetails mediaDetails);

    void handlePlayback();

    void finishShowingMessage(String message);

    /**
     * Gets the duration and asset id as given by the caller.
     */
    void showResumeDialog(int duration, String assetId);

    void onStreamingRestricted();

}
