package com.selmeto.tvplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selmeto.tvplayer.network.Authenticator;
import com.selmeto.tvplayer.utils.Logger;

/**
 * The library's player view: an ExoPlayer with its track selector, shown in a StyledPlayerView.
 * initialize() checks the licence set with MuviPlayer.init; a refused licence stops the player
 * and clears what it was given.
 */
public class MuviPlayerView extends FrameLayout {

    private static final String TAG = "MuviPlayerView";

    private final StyledPlayerView playerView;
    private ExoPlayer exoPlayer;
    private DefaultTrackSelector trackSelector;

    public MuviPlayerView(Context context) {
        this(context, null);
    }

    public MuviPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new StyledPlayerView(context);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the player once and starts the licence check. */
    public void initialize() {
        if (exoPlayer != null) return;
        trackSelector = new DefaultTrackSelector(getContext());
        exoPlayer = new ExoPlayer.Builder(getContext()).setTrackSelector(trackSelector).build();
        playerView.setPlayer(exoPlayer);
        Authenticator.getInstance(getContext()).authenticate(new Authenticator.AuthenticationListener() {
            @Override
            public void onAuthFailure(String reason) {
                Logger.d(TAG, "Licence refused: " + reason);
                exoPlayer.stop();
                exoPlayer.clearMediaItems();
            }
        });
    }

    /** Null until initialize(). */
    public ExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public DefaultTrackSelector getExoTrackSelector() {
        return trackSelector;
    }
}
