/*
 * Holds action strings for intents that show details, start playback or announce a config change.
 */
package com.selmeto.tvod.common;

public class IntentAction {
    public static final String ACTION_SHOW_DETAILS = "Action.Show.Details";
    public static final String ACTION_PLAYBACK = "Action.Playback";
    public static final String ACTION_CONFIG_CHANGED = "Action.Config.Changed";
}
