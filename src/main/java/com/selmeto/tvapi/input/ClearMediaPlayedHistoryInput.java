/*
 * Gson-mapped body for clearing media play history, carrying only a language code that defaults to
 * "en".
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ClearMediaPlayedHistoryInput {
	@SerializedName("language_code")
	private String languageCode = "en";

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
}
