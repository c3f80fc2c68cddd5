/*
 * Holds one playback request as fields copied from a Builder when build() runs; each Builder
 * setter stores one value and returns the builder so calls chain. Fields that are never set keep
 * the Builder's defaults: empty video and subtitle lists, false flags, null titles and licence
 * URL, and a TrackPreference with both languages empty. Subtitle and TrackPreference use the same
 * builder pattern, while VideoData is made only through setVideoUrl. The getters return the stored
 * references, so the lists they return are the ones the builder held.
 */
package com.selmeto.tvplayer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the player is to play: the stream URL(s), DRM licence URL, side-loaded subtitles, live
 * flag and track preferences. Built with {@link Builder}; the getters read what it set.
 */
public class MuviMediaItem {

    private final String primaryTitle;
    private final String secondaryTitle;
    private final String licenseUrl;
    /**
     * Empty unless setVideoUrl was called; after that call it is a one-element list from
     * Collections.singletonList, which cannot be added to.
     */
    private final List<VideoData> videoData;
    private final boolean liveContent;
    private final boolean useEmbeddedResolutions;
    private final List<Subtitle> subtitles;
    /**
     * Not null unless setTrackPreference(null) was passed; without that call it holds the
     * builder's default of empty audio and text languages.
     */
    private final TrackPreference trackPreference;

    /**
     * Copies each builder field once. The builder's setters replace fields rather than change the
     * objects in them, so setters called after build() affect only items built later.
     */
    private MuviMediaItem(Builder builder) {
        primaryTitle = builder.primaryTitle;
        secondaryTitle = builder.secondaryTitle;
        licenseUrl = builder.licenseUrl;
        videoData = builder.videoData;
        liveContent = builder.liveContent;
        useEmbeddedResolutions = builder.useEmbeddedResolutions;
        subtitles = builder.subtitles;
        trackPreference = builder.trackPreference;
    }

    /** One playable URL per quality; with embedded resolutions the first holds every rendition. */
    public List<VideoData> getVideoData() {
        return videoData;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    public List<Subtitle> getSubtitles() {
        return subtitles;
    }

    public boolean isLiveContent() {
        return liveContent;
    }

    public boolean isUseEmbeddedResolutions() {
        return useEmbeddedResolutions;
    }

    public TrackPreference getTrackPreference() {
        return trackPreference;
    }

    public static class Builder {
        private String primaryTitle;
        private String secondaryTitle;
        private String licenseUrl;
        /**
         * Starts as an empty list, so an item built without setVideoUrl has an empty list to play,
         * not a null one.
         */
        private List<VideoData> videoData = new ArrayList<>();
        private boolean liveContent;
        private boolean useEmbeddedResolutions;
        private List<Subtitle> subtitles = new ArrayList<>();
        /**
         * Default preference: both languages are "", meaning no language is preferred.
         */
        private TrackPreference trackPreference = new TrackPreference.Builder().build();

        public Builder setPrimaryTitle(String primaryTitle) {
            this.primaryTitle = primaryTitle;
            return this;
        }

        public Builder setSecondaryTitle(String secondaryTitle) {
            this.secondaryTitle = secondaryTitle;
            return this;
        }

        public Builder setLicenseUrl(String licenseUrl) {
            this.licenseUrl = licenseUrl;
            return this;
        }

        /**
         * Replaces any earlier list with exactly one VideoData, so calling it twice keeps only the
         * second URL.
         */
        public Builder setVideoUrl(String videoUrl) {
            this.videoData = Collections.singletonList(new VideoData(videoUrl));
            return this;
        }

        public Builder setLiveContent(boolean liveContent) {
            this.liveContent = liveContent;
            return this;
        }

        public Builder setUseEmbeddedResolutions(boolean useEmbeddedResolutions) {
            this.useEmbeddedResolutions = useEmbeddedResolutions;
            return this;
        }

        /**
         * Copies the caller's list, so later changes to that list do not reach the item; a null
         * argument throws NullPointerException from the ArrayList constructor.
         */
        public Builder setSubtitle(List<Subtitle> subtitles) {
            this.subtitles = new ArrayList<>(subtitles);
            return this;
        }

        public Builder setTrackPreference(TrackPreference trackPreference) {
            this.trackPreference = trackPreference;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new item from the builder's current
         * values.
         */
        public MuviMediaItem build() {
            return new MuviMediaItem(this);
        }
    }

    public static class VideoData {
        private final String videoUrl;

        /**
         * Package-private, so code outside this package gets a VideoData only through
         * Builder.setVideoUrl.
         */
        VideoData(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /** A side-loaded subtitle file; an entry without a URL (such as "Off") loads nothing. */
    public static class Subtitle {
        private final String language;
        private final String languageCode;
        private final String url;

        private Subtitle(Builder builder) {
            language = builder.language;
            languageCode = builder.languageCode;
            url = builder.url;
        }

        public String getLanguage() {
            return language;
        }

        public String getLanguageCode() {
            return languageCode;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Fields that are never set stay null; build() does no checking.
         */
        public static class Builder {
            private String language;
            private String languageCode;
            private String url;

            public Builder setLanguage(String language) {
                this.language = language;
                return this;
            }

            public Builder setLanguageCode(String languageCode) {
                this.languageCode = languageCode;
                return this;
            }

            public Builder setUrl(String url) {
                this.url = url;
                return this;
            }

            public Subtitle build() {
                return new Subtitle(this);
            }
        }
    }

    /** Preferred audio and text languages; "" means no preference. */
    public static class TrackPreference {
        private final String preferredAudioLanguage;
        private final String preferredTextLanguage;

        private TrackPreference(Builder builder) {
            preferredAudioLanguage = builder.preferredAudioLanguage;
            preferredTextLanguage = builder.preferredTextLanguage;
        }

        public String getPreferredAudioLanguage() {
            return preferredAudioLanguage;
        }

        public String getPreferredTextLanguage() {
            return preferredTextLanguage;
        }

        public static class Builder {
            /**
             * Final and fixed at "", so every TrackPreference reports no audio preference; this
             * builder has a setter only for the text language.
             */
            private final String preferredAudioLanguage = "";
            private String preferredTextLanguage = "";

            public Builder setPreferredTextLanguage(String preferredTextLanguage) {
                // Null becomes "", so getPreferredTextLanguage never returns null:
                // setPreferredTextLanguage(null) followed by build() gives "".
                this.preferredTextLanguage = preferredTextLanguage == null ? "" : preferredTextLanguage;
                return this;
            }

            public TrackPreference build() {
                return new TrackPreference(this);
            }
        }
    }
}
