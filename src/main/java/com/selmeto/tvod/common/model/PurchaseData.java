/*
 * Mutable holder for one purchase record: plan and pricing identifiers, a pricing string, receipt
 * and Amazon user IDs, plan name and durations, the content it applies to, a monetization type
 * code and a subscription flag. Every field has a plain getter and setter with no validation or
 * conversion, so a caller fills it field by field after the no-argument constructor and another
 * reads it back; no field is derived from another.
 */
package com.selmeto.tvod.common.model;

public class PurchaseData {
    private String planID;
    private String pricingId;
    private String planUniqueID;
    private String productId; //SKU
    private String pricingStr;
    private String receiptID;
    private String amazonUserID;
    private String planName;
    /**
     * Plan and PPV access durations are kept as raw strings; no unit or format is checked here, so
     * parsing is left to whoever reads them.
     */
    private String planDuration;
    private String ppvAccessDuration;
    private String externalPlanId;
    /**
     * Starts as an empty string rather than null, unlike the other string fields, so
     * getContentUuid returns null only after an explicit setContentUuid(null).
     */
    private String contentUuid = "";
    private String contentName;
    /**
     * Defaults to 0 until set; no range is checked.
     */
    private int monetizationType;
    private boolean isSubscription = false;

    public PurchaseData() {
    }

    /**
     * The accessor pair is named isSubscription/setSubscription, so JavaBeans-style tools see the
     * property as "subscription".
     */
    public boolean isSubscription() {
        return isSubscription;
    }

    public void setSubscription(boolean subscription) {
        isSubscription = subscription;
    }

    public String getPlanID() {
        return planID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public String getPricingId() {
        return pricingId;
    }

    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }

    public String getPlanUniqueID() {
        return planUniqueID;
    }

    public void setPlanUniqueID(String planUniqueID) {
        this.planUniqueID = planUniqueID;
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

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Returns the same field as getProductId, so setProductId changes both results.
     */
    public String getSku() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPpvAccessDuration() {
        return ppvAccessDuration;
    }

    public void setPpvAccessDuration(String ppvAccessDuration) {
        this.ppvAccessDuration = ppvAccessDuration;
    }

    public String getPricingStr() {
        return pricingStr;
    }

    public void setPricingStr(String pricingStr) {
        this.pricingStr = pricingStr;
    }
    
    public String getReceiptID() {
		return receiptID;
	}

	public void setReceiptID(String receiptID) {
		this.receiptID = receiptID;
	}

	public String getAmazonUserID() {
		return amazonUserID;
	}

	public void setAmazonUserID(String amazonUserID) {
		this.amazonUserID = amazonUserID;
	}

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public String getPlanDuration() {
        return planDuration;
    }

    public void setPlanDuration(String planDuration) {
        this.planDuration = planDuration;
    }
}
