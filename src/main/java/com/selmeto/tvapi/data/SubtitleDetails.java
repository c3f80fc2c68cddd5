/*
 * Holds one subtitle track as mapped by Gson: a language code and type, a display name and the
 * subtitle URL. All four fields start as "", so absent keys read as empty strings rather than
 * null. The getters and setters only read and write these fields.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class SubtitleDetails {

    @SerializedName("language_code")
    private String languageCode = "";

    /**
     * The URL is kept as text and is not checked or parsed here.
     */
    @SerializedName("subtitle_url")
    private String subtitleURL = "";

    @SerializedName("language_type")
    private String languageType = "";

    @SerializedName("subtitle_name")
    private String subtitleName = "";

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public String getSubtitleURL() {
        return subtitleURL;
    }

    public void setSubtitleURL(String subtitleURL) {
        this.subtitleURL = subtitleURL;
    }

    public String getLanguageType() {
        return languageType;
    }

    public void setLanguageType(String languageType) {
        this.languageType = languageType;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public void setSubtitleName(String subtitleName) {
        this.subtitleName = subtitleName;
    }

}
