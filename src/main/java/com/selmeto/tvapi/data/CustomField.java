/*
 * Describes one custom field attached to content, linking a field id, name and uuid with its value
 * and the uuid of the content it belongs to. Every field starts as an empty string, so an instance
 * built with the no-argument constructor returns "" rather than null from each getter until a
 * setter or deserialization replaces the value.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class CustomField {

    /**
     * The id and the uuid are kept in separate fields, and custom_content_uuid identifies the
     * owning content rather than the field itself.
     */
    @SerializedName("custom_field_id")
    private String customFieldId = "";

    @SerializedName("custom_field_value")
    private String customFieldValue = "";

    @SerializedName("custom_field_uuid")
    private String customFieldUuid = "";

    @SerializedName("custom_content_uuid")
    private String customContentUuid = "";

    @SerializedName("custom_field_name")
    private String customFieldName = "";

    public String getCustomFieldId() {
        return customFieldId;
    }

    public void setCustomFieldId(String customFieldId) {
        this.customFieldId = customFieldId;
    }

    public String getCustomFieldValue() {
        return customFieldValue;
    }

    public void setCustomFieldValue(String customFieldValue) {
        this.customFieldValue = customFieldValue;
    }

    public String getCustomFieldUuid() {
        return customFieldUuid;
    }

    public void setCustomFieldUuid(String customFieldUuid) {
        this.customFieldUuid = customFieldUuid;
    }

    public String getCustomContentUuid() {
        return customContentUuid;
    }

    public void setCustomContentUuid(String customContentUuid) {
        this.customContentUuid = customContentUuid;
    }

    public String getCustomFieldName() {
        return customFieldName;
    }

    public void setCustomFieldName(String customFieldName) {
        this.customFieldName = customFieldName;
    }
}
