/*
 * Gson-mapped body for cancelling a subscription. It holds a cancellation reason UUID and a
 * free-text note, each with a plain getter and setter.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class CancelSubscriptionInput {
	@SerializedName("cancel_reason_uuid")
	private String cancelReasonUUID;
	/**
	 * Stays null unless set, so by Gson's default the additional_note key is left out rather than
	 * sent empty.
	 */
	@SerializedName("additional_note")
	private String additionalNote;

	public String getCancelReasonUUID() {
		return cancelReasonUUID;
	}

	public void setCancelReasonUUID(String cancelReasonUUID) {
		this.cancelReasonUUID = cancelReasonUUID;
	}

	public String getAdditionalNote() {
		return additionalNote;
	}

	public void setAdditionalNote(String additionalNote) {
		this.additionalNote = additionalNote;
	}
}
