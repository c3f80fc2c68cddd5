/*
 * Maps the DRM license JSON object, with one string per DRM scheme. Each value defaults to an
 * empty string when its key is missing.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds the license url for
 * playReady, fairPlay and Widewine drm types
 **/
public class License {

    public String getPlayReady() {
        return playReady;
    }

    public void setPlayReady(String playReady) {
        this.playReady = playReady;
    }

    public String getFairPlay() {
        return fairPlay;
    }

    public void setFairPlay(String fairPlay) {
        this.fairPlay = fairPlay;
    }

    public String getWideVine() {
        return wideVine;
    }

    public void setWideVine(String wideVine) {
        this.wideVine = wideVine;
    }

    /**
     * These JSON keys are camelCase, unlike the snake_case keys used by the other classes in this
     * package.
     */
    @SerializedName("playReady")
    private String playReady = "";
    @SerializedName("fairPlay")
    private String fairPlay = "";
    @SerializedName("wideVine")
    private String wideVine = "";

}
