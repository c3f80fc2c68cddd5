/*
 * Maps a reply that gives the queue neighbours of a media item. Gson fills data, then
 * getMediaQueue inside it, then the previous_content and next_content QueueContent entries.
 * Callers walk getData().getMediaQueueData() and then test hasPreviousContent or hasNextContent
 * before reading an entry. The two outer getters never return null, but the entries themselves can
 * be null.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.QueueContent;

public class MediaQueueResponse extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Returns a fresh empty Data when the field is unset, so chained calls do not throw. That
     * fallback is not stored, so values set on it are lost.
     */
    public Data getData() {
        if (data == null)
            return new Data();
        return data;
    }

    public static class Data {
        @SerializedName("getMediaQueue")
        private MediaQueueData mediaQueueData;

        /**
         * Same fallback rule as getData: a new, unstored MediaQueueData when getMediaQueue was
         * absent.
         */
        public MediaQueueData getMediaQueueData() {
            if (mediaQueueData == null)
                return new MediaQueueData();
            return mediaQueueData;
        }

        public void setMediaQueueData(MediaQueueData mediaQueueData) {
            this.mediaQueueData = mediaQueueData;
        }
    }

    public static class MediaQueueData {
        @SerializedName("previous_content")
        private QueueContent previousContent;

        @SerializedName("next_content")
        private QueueContent nextContent;

        public QueueContent getPreviousContent() {
            return previousContent;
        }

        public void setPreviousContent(QueueContent previousContent) {
            this.previousContent = previousContent;
        }

        public QueueContent getNextContent() {
            return nextContent;
        }

        public void setNextContent(QueueContent nextContent) {
            this.nextContent = nextContent;
        }

        /**
         * True when at least one neighbour is present. For example, a reply with only next_content
         * still gives true.
         */
        public boolean hasQueContent() {
            return previousContent != null || nextContent != null;
        }

        public boolean hasPreviousContent() {
            return previousContent != null;
        }
        public boolean hasNextContent() {
            return nextContent != null;
        }

    }
}
