/*
 * Wraps a content-settings response from Gson. getData and Data.getContentSettings each substitute
 * a fresh empty object when their field is null, so callers can chain the two getters without null
 * checks.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;
import com.selmeto.tvapi.data.ContentSettings;

public class ContentSettingsOutput extends BaseResponse{
    @SerializedName("data")
    private Data data;

    public Data getData() {
        // The fallback Data is not stored, so anything set on it is lost on the next call.
        if (data == null) {
            return new Data();
        }
        return data;
    }

    public class Data {

        @SerializedName("contentSettings")
        private ContentSettings contentSettings;

        public void setContentSettings(ContentSettings contentSettings) {
            this.contentSettings = contentSettings;
        }

        public ContentSettings getContentSettings() {
            if (contentSettings == null) {
                return new ContentSettings();
            }
            return contentSettings;
        }

    }
}
