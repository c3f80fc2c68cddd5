/*
 * Carries the body for adding a content item to favorites, which Gson maps to content_uuid,
 * language_code and content_type.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class AddToFavoriteInput {
	@SerializedName("content_uuid")
	private String contentUUID;
	/**
	 * Defaults to "en", so a caller that sets only the content UUID still sends a language code.
	 */
	@SerializedName("language_code")
	private String languageCode = "en";
	/**
	 * The explicit 0 is the same as Java's default for int. Because the field is primitive,
	 * content_type is written even when never set.
	 */
	@SerializedName("content_type")
	private int contentType = 0;

	public String getContentUUID() {
		return contentUUID;
	}

	public void setContentUUID(String contentUUID) {
		this.contentUUID = contentUUID;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public int getContentType() {
		return contentType;
	}

	public void setContentType(int contentType) {
		this.contentType = contentType;
	}
}
