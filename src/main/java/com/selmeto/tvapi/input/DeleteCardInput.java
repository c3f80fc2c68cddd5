package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate the input sent to the deleteCard web service
 *
 */
public class DeleteCardInput {

	/**
	 * Starts as an empty string rather than null, so card_uuid is serialized even if the setter is
	 * never called.
	 */
	@SerializedName("card_uuid")
	private String cardUUID = "";

	public DeleteCardInput() {
	}

	/**
	 * Returns the card UUID to be deleted
	 * 
	 * @return the card UUID
	 */
	public String getCardUUID() {
		return cardUUID;
	}

	/**
	 * Sets the card UUID to be deleted
	 * 
	 * @param cardUUID
	 */
	public void setCardUUID(String cardUUID) {
		this.cardUUID = cardUUID;
	}

}
