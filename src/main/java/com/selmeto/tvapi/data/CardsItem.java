/*
 * Describes one entry in a list of payment cards read from JSON. It has the same kind of card
 * fields as CardData, plus a name and an integer primary flag.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class CardsItem {

	/**
	 * Has no initializer, so an absent key leaves 0. Nothing in this class enforces that only one
	 * card in a list has a nonzero value here.
	 */
	@SerializedName("is_primary")
	private int isPrimary;

	@SerializedName("masked_card")
	private String maskedCard = "";

	@SerializedName("name")
	private String name = "";

	@SerializedName("brand")
	private String brand = "";

	@SerializedName("card_uuid")
	private String cardUuid = "";

	@SerializedName("last4")
	private String last4 = "";

	public void setIsPrimary(int isPrimary){
		this.isPrimary = isPrimary;
	}

	public int getIsPrimary(){
		return isPrimary;
	}

	public void setMaskedCard(String maskedCard){
		this.maskedCard = maskedCard;
	}

	public String getMaskedCard(){
		return maskedCard;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public void setBrand(String brand){
		this.brand = brand;
	}

	public String getBrand(){
		return brand;
	}

	public void setCardUuid(String cardUuid){
		this.cardUuid = cardUuid;
	}

	public String getCardUuid(){
		return cardUuid;
	}

	public String getLast4() {
		return last4;
	}

	public void setLast4(String last4) {
		this.last4 = last4;
	}
}
