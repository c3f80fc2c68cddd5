/*
 * Gson-mapped body for confirming a card check. It holds a card UUID, an sst token, a billing
 * type, success and cancel URLs, and a device type, each with a plain getter and setter.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ConfirmCheckInput {
	@SerializedName("card_uuid")
	private String cardUUID;
	@SerializedName("sst_token")
	private String sstToken;
	/**
	 * billingType is a primitive int, so it defaults to 0 and is always sent. The class does not
	 * restrict which numbers are allowed.
	 */
	@SerializedName("billing_type")
	private int billingType;
	/**
	 * successUrl and cancelUrl are plain Strings. Their format is not checked, and each is omitted
	 * while null.
	 */
	@SerializedName("success_url")
	private String successUrl;
	@SerializedName("cancel_url")
	private String cancelUrl;
	/**
	 * deviceType has no initializer here, so an unset value goes out as "device_type":0 rather
	 * than the 8 used in several sibling inputs.
	 */
	@SerializedName("device_type")
	private int deviceType;

	public String getSstToken() {
		return sstToken;
	}

	public void setSstToken(String sstToken) {
		this.sstToken = sstToken;
	}

	public String getCardUUID() {
		return cardUUID;
	}

	public void setCardUUID(String cardUUID) {
		this.cardUUID = cardUUID;
	}

	public int getBillingType() {
		return billingType;
	}

	public void setBillingType(int billingType) {
		this.billingType = billingType;
	}

	public String getSuccessUrl() {
		return successUrl;
	}

	public void setSuccessUrl(String successUrl) {
		this.successUrl = successUrl;
	}

	public String getCancelUrl() {
		return cancelUrl;
	}

	public void setCancelUrl(String cancelUrl) {
		this.cancelUrl = cancelUrl;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}
}
