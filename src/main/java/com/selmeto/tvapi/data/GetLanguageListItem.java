/*
 * One language entry with a name and a language code, each left an empty string when its key is
 * missing.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class GetLanguageListItem {
    @SerializedName("name")
    private String name = "";
    @SerializedName("language_code")
    private String languageCode = "";

    public String getName() {
        return name;
    }

    public String getLanguageCode() {
        return languageCode;
    }
}
