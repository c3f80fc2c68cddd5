/*
 * Reads a single MediaDetails object from data.mediaDetails. getData and getMediaDetails each
 * build a fresh default object when their field is null, so getData().getMediaDetails() never
 * returns null, but anything set on those defaults is not kept.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.MediaDetails;

public class MediaDetailsOutput extends BaseResponse {

    @SerializedName("data")
    private Data data;

    public void setData(Data data) {
        this.data = data;
    }

    public Data getData() {
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {

        @SerializedName("mediaDetails")
        private MediaDetails mediaDetails;

        public void setMediaDetails(MediaDetails mediaDetails) {
            this.mediaDetails = mediaDetails;
        }

        public MediaDetails getMediaDetails() {
            if (mediaDetails == null) {
                return new MediaDetails();
            }
            return mediaDetails;
        }
    }

}
