/*
 * Holds the per-content feature switches (level structures, favourites, geo-blocking, likes and
 * reviews) as Gson-mapped fields keyed by snake_case JSON names. Each getter for an object or list
 * field falls back to a freshly built default when the field is null, so callers can chain calls
 * without null checks. The fallback object is created on every such call and is never stored back
 * into the field. Changes made to a returned default are therefore lost, and only a setter
 * attaches a value to this instance.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ContentSettings {

    /**
     * A null field yields a new ContentFavouriteSettings whose isEnabled is false. Because the
     * class is a non-static inner class, the `new` here is bound to this ContentSettings instance.
     */
    public ContentFavouriteSettings getContentFavouriteSettings() {
        if (contentFavouriteSettings != null) {
            return contentFavouriteSettings;
        }
        return new ContentFavouriteSettings();
    }

    public void setContentFavouriteSettings(ContentFavouriteSettings contentFavouriteSettings) {
        this.contentFavouriteSettings = contentFavouriteSettings;
    }

    /**
     * A null field yields a new empty ArrayList that is not kept, so adding to it does not change
     * this object; call setLevelStructures to attach a list.
     */
    public List<LevelStructure> getLevelStructures() {
        if (levelStructures == null) {
            return new ArrayList<>();
        }
        return levelStructures;
    }

    public void setLevelStructures(List<LevelStructure> levelStructures) {
        this.levelStructures = levelStructures;
    }

    public void setGeoBlockConfiguration(GeoBlockConfiguration geoBlockConfiguration) {
        this.geoBlockConfiguration = geoBlockConfiguration;
    }

    /**
     * A null field yields a configuration with geoBlock, stateLevel and cityLevel all false.
     */
    public GeoBlockConfiguration getGeoBlockConfiguration() {
        if (geoBlockConfiguration == null) {
            return new GeoBlockConfiguration();
        }
        return geoBlockConfiguration;
    }

    @SerializedName("level_structures")
    private List<LevelStructure> levelStructures;

    @SerializedName("content_favourite_settings")
    private ContentFavouriteSettings contentFavouriteSettings;

    @SerializedName("geo_block_configuration")
    private GeoBlockConfiguration geoBlockConfiguration;

    @SerializedName("content_like_and_review_settings")
    private LikeReviewSettings likeReviewSettings;

    /**
     * A non-static inner class, so every instance is tied to an enclosing ContentSettings. All
     * four switches start false, which is what the fallback in getLikeReviewSettings reports.
     */
    public class LikeReviewSettings {
        @SerializedName("is_like_enabled")
        private boolean isLikeEnabled = false;
        @SerializedName("is_dislike_enabled")
        private boolean isDisLikeEnabled = false;
        @SerializedName("is_like_count_enabled")
        private boolean isLikeCountEnabled = false;
        @SerializedName("is_dislike_count_enabled")
        private boolean isDisLikeCountEnabled = false;

        public boolean isLikeEnabled() {
            return isLikeEnabled;
        }

        public void setLikeEnabled(boolean likeEnabled) {
            isLikeEnabled = likeEnabled;
        }

        public boolean isDisLikeEnabled() {
            return isDisLikeEnabled;
        }

        public void setDisLikeEnabled(boolean disLikeEnabled) {
            isDisLikeEnabled = disLikeEnabled;
        }

        public boolean isLikeCountEnabled() {
            return isLikeCountEnabled;
        }

        public void setLikeCountEnabled(boolean likeCountEnabled) {
            isLikeCountEnabled = likeCountEnabled;
        }

        public boolean isDisLikeCountEnabled() {
            return isDisLikeCountEnabled;
        }

        public void setDisLikeCountEnabled(boolean disLikeCountEnabled) {
            isDisLikeCountEnabled = disLikeCountEnabled;
        }
    }

    /**
     * A non-static inner class with a single switch, which is false unless set or deserialized as
     * true.
     */
    public class ContentFavouriteSettings {
        @SerializedName("is_enabled")
        private boolean isEnabled;

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }
    }

    /**
     * Like the other getters here, a missing section becomes an unstored default in which every
     * like and dislike switch is false.
     */
    public LikeReviewSettings getLikeReviewSettings() {
        if(likeReviewSettings == null) {
            return new LikeReviewSettings();
        }
        return likeReviewSettings;
    }

    public void setLikeReviewSettings(LikeReviewSettings likeReviewSettings) {
        this.likeReviewSettings = likeReviewSettings;
    }
}
