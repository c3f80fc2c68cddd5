package com.selmeto.tvplayer.interfaces;

/** Listener for changes to the visibility of the UI controls. */
public interface ControllerVisibilityListener {
}
