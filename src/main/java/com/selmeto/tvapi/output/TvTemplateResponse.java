/*
 * Maps a reply whose data is a JSON array of template records, each with an id, theme id and name,
 * preview, thumb, description, flags and timestamps. getTemplateData returns a new empty list when
 * data is missing, so callers can loop without a null check. TemplateData has getters only, with
 * no setters, so its values come from deserialization.
 */
package com.selmeto.tvapi.output;

import com.google.gson.annotations.SerializedName;
import com.selmeto.tvapi.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TvTemplateResponse extends BaseResponse {

    @SerializedName("data")
    private List<TemplateData> templateData;

    public List<TemplateData> getTemplateData() {
        if (templateData != null) {
            return templateData;
        }
        return new ArrayList<>();
    }

    public void setTemplateData(List<TemplateData> templateData) {
        this.templateData = templateData;
    }

    public static class TemplateData {

        /**
         * Read from the _id key, not id.
         */
        @SerializedName("_id")
        private String id;
        /**
         * Primitive, so it reads false when the key is missing; isactive behaves the same way.
         */
        @SerializedName("status")
        private boolean status;
        @SerializedName("themeid")
        private String themeid;
        @SerializedName("themename")
        private String themename;
        @SerializedName("preview")
        private String preview;
        @SerializedName("thumb")
        private String thumb;
        @SerializedName("isactive")
        private boolean isactive;
        /**
         * Held as an int while the similar isactive flag is a boolean. getIsdefault therefore
         * returns a number, 0 when the key is missing.
         */
        @SerializedName("isdefault")
        private int isdefault;
        @SerializedName("description")
        private String description;
        @SerializedName("suitablefor")
        private String suitablefor;
        /**
         * Timestamps are kept as raw strings and are not parsed here; updated_at works the same
         * way.
         */
        @SerializedName("created_at")
        private String createdAt;
        /**
         * A single string, not a list, as is supportcontent.
         */
        @SerializedName("doesnotsupport")
        private String doesnotsupport;
        @SerializedName("supportcontent")
        private String supportcontent;
        @SerializedName("updated_at")
        private String updatedAt;


        public String getThemename() {
            return themename;
        }

        public String getPreview() {
            return preview;
        }

        public String getThumb() {
            return thumb;
        }

        public boolean isIsactive() {
            return isactive;
        }

        public String getThemeid() {
            return themeid;
        }

        public String getDescription() {
            return description;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getDoesnotsupport() {
            return doesnotsupport;
        }

        public String getSupportcontent() {
            return supportcontent;
        }

        public String getUpdatedAt() {
            return updatedAt;
        }

        public String getId() {
            return id;
        }

        public int getIsdefault() {
            return isdefault;
        }

        public String getSuitablefor() {
            return suitablefor;
        }

        public boolean isStatus() {
            return status;
        }
    }
}
