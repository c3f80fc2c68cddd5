/*
 * Carries one saved payment card as read from JSON: its id, brand, last four digits, masked number
 * and a token. All are strings that start empty and are only stored and returned.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class CardData {

	@SerializedName("card_uuid")
	private String cardUUID = "";

	@SerializedName("brand")
	private String brand = "";

	@SerializedName("card_last_four_digits")
	private String cardLastFourDigits = "";

	@SerializedName("masked_card")
	private String maskedCard = "";

	/**
	 * The empty default only covers a missing key. If the JSON sends null for this or any other
	 * string key, Gson writes null over the default, so callers should still check for null.
	 */
	@SerializedName("token")
	private String token = "";

	public String getCardUUID() {
		return cardUUID;
	}

	public void setCardUUID(String cardUUID) {
		this.cardUUID = cardUUID;
	}

	public String getCardLastFourDigits() {
		return cardLastFourDigits;
	}

	public void setCardLastFourDigits(String cardLastFourDigits) {
		this.cardLastFourDigits = cardLastFourDigits;
	}

	public String getMaskedCard() {
		return maskedCard;
	}

	public void setMaskedCard(String maskedCard) {
		this.maskedCard = maskedCard;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
