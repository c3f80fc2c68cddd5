/*
 * Carries what a player screen needs for one playback. It holds yes/no flags such as trailer, DRM,
 * live, playlist and queue playback, and ids and names for the content, show, season and playlist.
 * It also holds a content level, creator, maturity rating, resume type and user type. Instances
 * come from the nested Builder, whose defaults fill any value the caller skips, and most fields
 * can be changed later through setters. Parcelable support lets an instance pass between Android
 * components; the Parcel constructor must read fields in exactly the order writeToParcel writes
 * them.
 */
package com.selmeto.tvod.common.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PlaybackData implements Parcelable {

    /**
     * Flags default to false through the Builder; in a Parcel each takes one byte.
     */
    private boolean trailerPlayback;

    private boolean drmPlayback;
    private boolean nestedContent;
    private boolean resumePlayback;

    private boolean isLiveContent;
    private boolean isPlaylist;
    private boolean isQueuePlayback;
    private boolean isExternalFeed;

    private String contentUUID;
    private String contentAssetType;
    private String contentName;

    private String showUUID;
    private String showName;
    private String seasonUUID;
    private String seasonName;

    /**
     * Defaults to 0 through the Builder and is the only int field, written with writeInt.
     */
    private int contentLevel;
    private String structureUuid;

    private String playlistUUID;
    private String playlistName;

    private String contentCreatedBy;
    private String contentMaturityRating;
    /**
     * The Builder sets this to "default" unless the caller replaces it; the setter accepts any
     * value, including null.
     */
    private String playbackResumeType;
    private String userType;

    /**
     * Copies each of the 23 fields from the builder, so later changes to the builder do not affect
     * this instance. The builder's contentCreated field lands in contentCreatedBy.
     */
    public PlaybackData(Builder builder) {

        this.trailerPlayback = builder.trailerPlayback;
        this.drmPlayback = builder.drmPlayback;
        this.nestedContent = builder.nestedContent;
        this.resumePlayback = builder.resumePlayback;
        this.isLiveContent = builder.isLiveContent;
        this.isPlaylist = builder.isPlaylist;
        this.isQueuePlayback = builder.isQueuePlayback;
        this.isExternalFeed = builder.isExternalFeed;
        this.contentUUID = builder.contentUUID;
        this.contentAssetType = builder.contentAssetType;
        this.contentName = builder.contentName;
        this.showUUID = builder.showUUID;
        this.showName = builder.showName;
        this.seasonUUID = builder.seasonUUID;
        this.seasonName = builder.seasonName;
        this.structureUuid = builder.structureUuid;
        this.playlistUUID = builder.playlistUUID;
        this.contentLevel = builder.contentLevel;
        this.playlistName = builder.playlistName;
        this.contentCreatedBy = builder.contentCreated;
        this.contentMaturityRating = builder.contentMaturityRating;
        this.playbackResumeType = builder.playbackResumeType;
        this.userType = builder.userType;
    }

    public boolean isTrailerPlayback() {
        return trailerPlayback;
    }

    public void setTrailerPlayback(boolean trailerPlayback) {
        this.trailerPlayback = trailerPlayback;
    }

    public boolean isDrmPlayback() {
        return drmPlayback;
    }

    public void setDrmPlayback(boolean drmPlayback) {
        this.drmPlayback = drmPlayback;
    }

    public boolean isNestedContent() {
        return nestedContent;
    }

    public void setNestedContent(boolean nestedContent) {
        this.nestedContent = nestedContent;
    }

    public boolean isResumePlayback() {
        return resumePlayback;
    }

    public void setResumePlayback(boolean resumePlayback) {
        this.resumePlayback = resumePlayback;
    }

    public boolean isLiveContent() {
        return isLiveContent;
    }

    public void setLiveContent(boolean liveContent) {
        isLiveContent = liveContent;
    }

    public boolean isPlaylist() {
        return isPlaylist;
    }

    /**
     * This class has no setter for queue playback, playlist UUID or playlist name, so they keep
     * the value from the Builder or the Parcel.
     */
    public boolean isQueuePlayback() {
        return isQueuePlayback;
    }

    public boolean isExternalFeed() {
        return isExternalFeed;
    }

    public void setExternalFeed(boolean externalFeed) {
        isExternalFeed = externalFeed;
    }

    public String getContentUUID() {
        return contentUUID;
    }

    /**
     * Setters change a built instance in place. The Builder's empty-string defaults are not
     * applied again, so passing null stores null.
     */
    public void setContentUUID(String contentUUID) {
        this.contentUUID = contentUUID;
    }

    public String getContentAssetType() {
        return contentAssetType;
    }

    public void setContentAssetType(String contentAssetType) {
        this.contentAssetType = contentAssetType;
    }

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getShowUUID() {
        return showUUID;
    }

    public void setShowUUID(String showUUID) {
        this.showUUID = showUUID;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getSeasonUUID() {
        return seasonUUID;
    }

    public void setSeasonUUID(String seasonUUID) {
        this.seasonUUID = seasonUUID;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public int getContentLevel() {
        return contentLevel;
    }

    public void setContentLevel(int contentLevel) {
        this.contentLevel = contentLevel;
    }

    public String getStructureUuid() {
        return structureUuid;
    }

    public void setStructureUuid(String structureUuid) {
        this.structureUuid = structureUuid;
    }

    public String getPlaylistUUID() {
        return playlistUUID;
    }

    public String getPlaylistName() {
        return playlistName;
    }

    public String getContentCreatedBy() {
        return contentCreatedBy;
    }

    public void setContentCreatedBy(String contentCreatedBy) {
        this.contentCreatedBy = contentCreatedBy;
    }

    public void setPlaylist(boolean playlist) {
        isPlaylist = playlist;
    }

    public String getContentMaturityRating() {
        return contentMaturityRating;
    }

    public void setContentMaturityRating(String contentMaturityRating) {
        this.contentMaturityRating = contentMaturityRating;
    }

    public String getPlaybackResumeType() {
        return playbackResumeType;
    }

    public void setPlaybackResumeType(String playbackResumeType) {
        this.playbackResumeType = playbackResumeType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    // asset type "2" marks audio content
    public boolean isAudioContent() {
        // Calls equals on the stored value. The Builder default "" gives false, while a null asset
        // type, possible through the setter or a Parcel, throws NullPointerException.
        return contentAssetType.equals("2");
    }

    /**
     * Collects values before construction; each setter stores its argument and returns this for
     * chaining. Unset fields keep these defaults: flags false and contentLevel 0. contentUUID,
     * contentAssetType, playlistUUID, playlistName and contentCreated are empty,
     * playbackResumeType is "default", and the remaining strings are null. Example: new
     * Builder().setContentUUID("abc").build() gives an object that is not a trailer, with asset
     * type "" and resume type "default".
     */
    public static class Builder {
        boolean trailerPlayback = false;
        boolean drmPlayback = false;
        boolean nestedContent = false;
        boolean resumePlayback = false;
        boolean isLiveContent = false;
        boolean isPlaylist = false;
        boolean isQueuePlayback = false;
        boolean isExternalFeed = false;
        String contentUUID = "";
        String contentAssetType = "";
        String contentName;
        String showUUID;
        String showName;
        String seasonUUID;
        String seasonName;
        String structureUuid;
        String playlistUUID = "";
        int contentLevel = 0;
        String playlistName = "";
        String contentCreated = "";
        String contentMaturityRating;
        /**
         * Private, unlike its siblings, yet the PlaybackData constructor can still read it, since
         * Java lets an outer class access a nested class's private members.
         */
        private String playbackResumeType = "default";
        String userType;

        public Builder setTrailerPlayback(boolean trailerPlayback) {
            this.trailerPlayback = trailerPlayback;
            return this;
        }

        public Builder setDrmPlayback(boolean drmPlayback) {
            this.drmPlayback = drmPlayback;
            return this;
        }

        public Builder setNestedContent(boolean nestedContent) {
            this.nestedContent = nestedContent;
            return this;
        }

        public Builder setResumePlayback(boolean resumePlayback) {
            this.resumePlayback = resumePlayback;
            return this;
        }

        public Builder setIsLiveContent(boolean liveContent) {
            isLiveContent = liveContent;
            return this;
        }

        public Builder setIsPlaylist(boolean playlist) {
            isPlaylist = playlist;
            return this;
        }

        public Builder setIsQueuePlayback(boolean queuePlayback) {
            isQueuePlayback = queuePlayback;
            return this;
        }

        public Builder setIsExternalFeed(boolean externalFeed) {
            isExternalFeed = externalFeed;
            return this;
        }

        public Builder setContentUUID(String contentUUID) {
            this.contentUUID = contentUUID;
            return this;
        }

        public Builder setContentAssetType(String assetType) {
            this.contentAssetType = assetType;
            return this;
        }

        public Builder setContentName(String contentName) {
            this.contentName = contentName;
            return this;
        }

        public Builder setShowUUID(String showUUID) {
            this.showUUID = showUUID;
            return this;
        }

        public Builder setShowName(String showName) {
            this.showName = showName;
            return this;
        }

        public Builder setSeasonUUID(String seasonUUID) {
            this.seasonUUID = seasonUUID;
            return this;
        }

        public Builder setSeasonName(String seasonName) {
            this.seasonName = seasonName;
            return this;
        }

        public Builder setStructureUuid(String structureUuid) {
            this.structureUuid = structureUuid;
            return this;
        }

        public Builder setPlaylistUUID(String playlistUUID) {
            this.playlistUUID = playlistUUID;
            return this;
        }

        public Builder setContentLevel(int contentLevel) {
            this.contentLevel = contentLevel;
            return this;
        }

        public Builder setPlaylistName(String playlistName) {
            this.playlistName = playlistName;
            return this;
        }

        /**
         * Stores into contentCreated, which the PlaybackData constructor copies to
         * contentCreatedBy.
         */
        public Builder setContentCreatedBy(String contentCreated) {
            this.contentCreated = contentCreated;
            return this;
        }

        public Builder setContentMaturityRating(String contentMaturityRating) {
            this.contentMaturityRating = contentMaturityRating;
            return this;
        }

        public Builder setPlaybackResumeType(String playbackResumeType) {
            this.playbackResumeType = playbackResumeType;
            return this;
        }

        public Builder setUserType(String userType) {
            this.userType = userType;
            return this;
        }

        /**
         * Each call makes a new PlaybackData from the builder's current values, so one builder can
         * produce several objects.
         */
        public PlaybackData build() {
            return new PlaybackData(this);
        }
    }

    /**
     * Reads in the order writeToParcel wrote: eight flag bytes, seven strings, the int
     * contentLevel, then seven more strings. Any nonzero byte reads as true. It is protected, so
     * outside code reaches it through CREATOR.
     */
    protected PlaybackData(Parcel in) {
        trailerPlayback = in.readByte() != 0;
        drmPlayback = in.readByte() != 0;
        nestedContent = in.readByte() != 0;
        resumePlayback = in.readByte() != 0;
        isLiveContent = in.readByte() != 0;
        isPlaylist = in.readByte() != 0;
        isQueuePlayback = in.readByte() != 0;
        isExternalFeed = in.readByte() != 0;
        contentUUID = in.readString();
        contentAssetType = in.readString();
        contentName = in.readString();
        showUUID = in.readString();
        showName = in.readString();
        seasonUUID = in.readString();
        seasonName = in.readString();
        // The int sits between seasonName and structureUuid on both sides. Moving it on only one
        // side would misread it and every value after it.
        contentLevel = in.readInt();
        structureUuid = in.readString();
        playlistUUID = in.readString();
        playlistName = in.readString();
        contentCreatedBy = in.readString();
        contentMaturityRating = in.readString();
        playbackResumeType = in.readString();
        userType = in.readString();
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the fixed order the Parcel constructor reads. Strings use writeString,
     * which keeps null so readString returns null. A new field must go at the same position here
     * and in the Parcel constructor, or every later value shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ternary yields an int, so the cast is needed for writeByte; true becomes 1 and false
        // 0.
        dest.writeByte((byte) (trailerPlayback ? 1 : 0));
        dest.writeByte((byte) (drmPlayback ? 1 : 0));
        dest.writeByte((byte) (nestedContent ? 1 : 0));
        dest.writeByte((byte) (resumePlayback ? 1 : 0));
        dest.writeByte((byte) (isLiveContent ? 1 : 0));
        dest.writeByte((byte) (isPlaylist ? 1 : 0));
        dest.writeByte((byte) (isQueuePlayback ? 1 : 0));
        dest.writeByte((byte) (isExternalFeed ? 1 : 0));
        dest.writeString(contentUUID);
        dest.writeString(contentAssetType);
        dest.writeString(contentName);
        dest.writeString(showUUID);
        dest.writeString(showName);
        dest.writeString(seasonUUID);
        dest.writeString(seasonName);
        dest.writeInt(contentLevel);
        dest.writeString(structureUuid);
        dest.writeString(playlistUUID);
        dest.writeString(playlistName);
        dest.writeString(contentCreatedBy);
        dest.writeString(contentMaturityRating);
        dest.writeString(playbackResumeType);
        dest.writeString(userType);
    }

    /**
     * Android uses CREATOR to rebuild PlaybackData from a Parcel and to make typed arrays of it,
     * and it must be a public static field with this name.
     */
    public static final Creator<PlaybackData> CREATOR = new Creator<PlaybackData>() {
        @Override
        public PlaybackData createFromParcel(Parcel in) {
            return new PlaybackData(in);
        }

        @Override
        public PlaybackData[] newArray(int size) {
            return new PlaybackData[size];
        }
    };

}
