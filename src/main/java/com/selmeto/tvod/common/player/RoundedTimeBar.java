package com.selmeto.tvod.common.player;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * The player's seek bar (exo_progress in the player control layouts).
 */
public class RoundedTimeBar extends DefaultTimeBar {

    public RoundedTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
