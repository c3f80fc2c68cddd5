/*
 * Carries the audio, video and text tracks of a source, with their display labels and the position
 * of the current track of each type. Values are gathered through the nested Builder and copied
 * field by field into the private constructor. Getters then return the stored lists and positions
 * unchanged.
 */
package com.selmeto.tvplayer.sources;

import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * Every field is final and there are no setters, so a built instance never changes which lists or
 * positions it refers to.
 */
public class TracksInfo {

    private final List<AudioTrackData> audioTracks;
    private final List<VideoTrackData> videoTracks;
    private final List<TextTrackData> textTracks;

    private final List<String> audioTrackLabels;
    private final List<String> videoTrackLabels;
    private final List<String> textTrackLabels;

    private final int currentAudioTrackPos;
    private final int currentVideoTrackPos;
    private final int currentTextTrackPos;


    /**
     * Only build() calls this constructor. It takes the list references straight from the builder,
     * so instances built from one builder share the same list objects.
     */
    private TracksInfo(Builder builder) {
        audioTracks = builder.audioTracks;
        videoTracks = builder.videoTracks;
        textTracks = builder.textTracks;
        audioTrackLabels = builder.audioTrackLabels;
        videoTrackLabels = builder.videoTrackLabels;
        textTrackLabels = builder.textTrackLabels;
        currentAudioTrackPos = builder.currentAudioTrackPos;
        currentVideoTrackPos = builder.currentVideoTrackPos;
        currentTextTrackPos = builder.currentTextTrackPos;
    }

    public List<AudioTrackData> getAudioTracks() {
        return audioTracks;
    }

    public List<VideoTrackData> getVideoTracks() {
        return videoTracks;
    }

    public List<TextTrackData> getTextTracks() {
        return textTracks;
    }

    public List<String> getAudioTrackLabels() {
        return audioTrackLabels;
    }

    public List<String> getVideoTrackLabels() {
        return videoTrackLabels;
    }

    public List<String> getTextTrackLabels() {
        return textTrackLabels;
    }

    public int getCurrentAudioTrackPos() {
        return currentAudioTrackPos;
    }

    public int getCurrentVideoTrackPos() {
        return currentVideoTrackPos;
    }

    public int getCurrentTextTrackPos() {
        return currentTextTrackPos;
    }

    /**
     * Starts every type with an empty immutable list and position 0, so a type whose setter is
     * never called yields empty lists rather than null.
     */
    public static class Builder {
        private List<AudioTrackData> audioTracks = ImmutableList.of();
        private List<VideoTrackData> videoTracks = ImmutableList.of();
        private List<TextTrackData> textTracks = ImmutableList.of();

        private List<String> audioTrackLabels = ImmutableList.of();
        private List<String> videoTrackLabels = ImmutableList.of();
        private List<String> textTrackLabels = ImmutableList.of();

        private int currentAudioTrackPos = 0;
        private int currentVideoTrackPos = 0;
        private int currentTextTrackPos = 0;

        /**
         * Replaces the audio tracks, labels and current position in one call and returns this
         * builder for chaining; the video and text setters follow the same pattern.
         */
        public Builder setAudioTrackData(List<AudioTrackData> audioTracks, List<String> audioTrackLabels, int currentAudioTrackPos) {
            this.audioTracks = audioTracks;
            this.audioTrackLabels = audioTrackLabels;
            this.currentAudioTrackPos = currentAudioTrackPos;
            return this;
        }

        public Builder setVideoTrackData(List<VideoTrackData> videoTracks, List<String> videoTrackLabels, int currentVideoTrackPos) {
            this.videoTracks = videoTracks;
            this.videoTrackLabels = videoTrackLabels;
            this.currentVideoTrackPos = currentVideoTrackPos;
            return this;
        }

        public Builder setTextTrackData(List<TextTrackData> textTracks, List<String> textTrackLabels, int currentTextTrackPos) {
            this.textTracks = textTracks;
            this.textTrackLabels = textTrackLabels;
            this.currentTextTrackPos = currentTextTrackPos;
            return this;
        }

        /**
         * Can be called more than once, and each call creates a new instance from the builder's
         * values at that moment.
         */
        public TracksInfo build() {
            return new TracksInfo(this);
        }

    }
}
