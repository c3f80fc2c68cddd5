/*
 * Holds the fields of a user activation request as a Gson-mapped object. Each private field is
 * bound by @SerializedName to a snake_case JSON key, and the getters and setters only read or
 * replace that field, with no checks. The fields fall into three sets: plan and pricing
 * references, Amazon user, receipt and SKU values, and package, product and purchase-token values.
 * Nothing in the class requires any one set to be filled.
 */
package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

public class ActivateUserInput {
	/**
	 * The String fields start as null. With Gson's default settings, null fields are left out of
	 * the JSON, so an object whose plan ID was never set sends no plan_id key at all.
	 */
	@SerializedName("plan_id")
	private String planId;
	@SerializedName("external_plan_id")
	private String externalPlanId;
	@SerializedName("content_uuid")
	private String contentUuid;
	@SerializedName("amazon_user_id")
	private String amazonUserId;
	@SerializedName("amazon_receipt_id")
	private String amazonReceiptId;
	@SerializedName("package_name")
	private String packageName;
	@SerializedName("product_id")
	private String productId;
	@SerializedName("purchase_token")
	private String purchaseToken;
	@SerializedName("gateway_code")
	private String gatewayCode;
	@SerializedName("pricing_id")
	private String pricingId;
	/**
	 * monetizationType is a primitive int, so it starts at 0 and Gson always writes it. A freshly
	 * built object therefore still serializes "monetization_type":0.
	 */
	@SerializedName("monetization_type")
	private int monetizationType;
	/**
	 * deviceType has no initializer, unlike the 8 used in several sibling inputs. If it is never
	 * set, "device_type":0 is what gets sent.
	 */
	@SerializedName("device_type")
	private int deviceType;
	@SerializedName("amazon_iap_sku")
	private String amazonIapSku;

	public String getPlanId() {
		return planId;
	}

	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public String getPricingId() {
		return pricingId;
	}

	public void setPricingId(String pricingId) {
		this.pricingId = pricingId;
	}

	public int getMonetizationType() {
		return monetizationType;
	}

	public void setMonetizationType(int monetizationType) {
		this.monetizationType = monetizationType;
	}

	public String getExternalPlanId() {
		return externalPlanId;
	}

	public void setExternalPlanId(String externalPlanId) {
		this.externalPlanId = externalPlanId;
	}

	public String getContentUuid() {
		return contentUuid;
	}

	public void setContentUuid(String contentUuid) {
		this.contentUuid = contentUuid;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public String getAmazonUserId() {
		return amazonUserId;
	}

	public void setAmazonUserId(String amazonUserId) {
		this.amazonUserId = amazonUserId;
	}

	public String getAmazonIapSku() {
		return amazonIapSku;
	}

	public void setAmazonIapSku(String amazonIapSku) {
		this.amazonIapSku = amazonIapSku;
	}

	public String getAmazonReceiptId() {
		return amazonReceiptId;
	}

	public void setAmazonReceiptId(String amazonReceiptId) {
		this.amazonReceiptId = amazonReceiptId;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getPurchaseToken() {
		return purchaseToken;
	}

	public void setPurchaseToken(String purchaseToken) {
		this.purchaseToken = purchaseToken;
	}

	public String getGatewayCode() {
		return gatewayCode;
	}

	public void setGatewayCode(String gatewayCode) {
		this.gatewayCode = gatewayCode;
	}
}
