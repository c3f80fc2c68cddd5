package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

/**
 * Class to encapsulate the input to the generateSST web service
 * 
 */
public class GenerateSSTInput {

	/**
	 * One field backs both the Paln and Plan accessor pairs. Either setter replaces what the other
	 * wrote, and the value is always serialized as plan_uuid.
	 */
	@SerializedName("plan_uuid")
	private String planUuid;

	@SerializedName("pricing_uuid")
	private String pricingUUID;

	/**
	 * billing_type and device_type are primitives, so both are sent as 0 when never set.
	 */
	@SerializedName("billing_type")
	private int billingType;

	@SerializedName("content_uuid")
	private String contentUUID;

	@SerializedName("device_type")
	private int deviceType;

	/**
	 * Returns the UUID string of the plan
	 * 
	 * @return the palnUUID
	 */
	public String getPalnUUID() {
		return planUuid;
	}

	/**
	 * Set a UUID string of the plan
	 * <p>
	 * For example, 8a8a8a8a-8a8a-8a8a-8a8a-8a8a8a8a8a8a
	 * 
	 * @param palnUUID
	 *            the plan UUID to set
	 */
	public void setPalnUUID(String palnUUID) {
		// Writes the same field as setPlanUuid, so whichever is called last wins.
		this.planUuid = palnUUID;
	}

	/**
	 * Returns the UUID of the plan
	 *
	 * @return the plan UUID
	 */
	public String getPlanUuid() {
		return planUuid;
	}

	/**
	 * Set a UUID string of the plan
	 * <p>
	 * For example, 8a8a8a8a-8a8a-8a8a-8a8a-8a8a8a8a8a8a
	 *
	 * @param planUuid the plan UUID to set
	 */
	public void setPlanUuid(String planUuid) {
		// Writes the same field as setPalnUUID.
		this.planUuid = planUuid;
	}

	/**
	 * Returns the UUID of the pricing plan
	 * 
	 * @return the UUID of the pricing plan
	 */
	public String getPricingUUID() {
		return pricingUUID;
	}

	/**
	 * Sets the UUID of the pricing plan
	 * <p>
	 * For example, 8a8a8a8a-8a8a-8a8a-8a8a-8a8a8a8a8a8a
	 * 
	 * @param pricingUUID
	 *            the pricing UUID to set
	 */
	public void setPricingUUID(String pricingUUID) {
		this.pricingUUID = pricingUUID;
	}

	/**
	 * Returns the number value assigned to the Subscription type to generate
	 * the SST for
	 * 
	 * @return the billingType number value of the Billing Type
	 */
	public int getBillingType() {
		return billingType;
	}

	/**
	 * Sets the number value assigned to the Subscription type to generate
	 * the SST for
	 * 
	 * @param  billingType
	 *			The value assigned to the Subscription type
	 */
	public void setBillingType(int billingType) {
		this.billingType = billingType;
	}

	/**
	 * Gets the UUID string for a content
	 * <p>
	 * For example, "2a0dca5d-96b6-49f7-lbdb-57185e6c2559"
	 * 
	 * @return the content UUID value
	 */
	public String getContentUUID() {
		return contentUUID;
	}

	/**
	 * Sets the UUID string of the content
	 * <p>
	 * For example, "2a0dca5d-96b6-49f7-lbdb-57185e6c2559"
	 * @param contentUUID
	 *            the contentUUID to set
	 */
	public void setContentUUID(String contentUUID) {
		this.contentUUID = contentUUID;
	}

	/**
	 * Gets the device type ID of target devices
	 * 
	 * @return the deviceType
	 */
	public int getDeviceType() {
		return deviceType;
	}

	/**
	 * Sets the device type ID of the target device
	 * @param deviceType
	 *            the deviceType to set
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

}
