package com.selmeto.tvapi.input;

public class DeleteProfileInput {
	/**
	 * There is no SerializedName annotation, so Gson uses the field name endUserProfileUuid itself
	 * as the JSON key.
	 */
	private String endUserProfileUuid;

	/**
	 * Gets the UUID of the end user profile.
	 *
	 * @return the profile UUID
	 */
	public String getEndUserProfileUuid() {
		return endUserProfileUuid;
	}

	/**
	 * Sets the UUID of the end user profile.
	 *
	 * @param endUserProfileUuid the profile UUID to set
	 */
	public void setEndUserProfileUuid(String endUserProfileUuid) {
		this.endUserProfileUuid = endUserProfileUuid;
	}
}
