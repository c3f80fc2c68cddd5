/*
 * Holds one selectable cancellation reason read from JSON: its id, its text, and two integer flags
 * for whether it is the default choice and for its status.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class CancellationReasonsItem {

	@SerializedName("cancel_reason_uuid")
	private String cancelReasonUuid = "";

	@SerializedName("cancel_reason")
	private String cancelReason = "";

	/**
	 * Has no initializer, so it reads 0 when the key is absent, just like status below. Code that
	 * tests it cannot tell a missing key from an explicit 0.
	 */
	@SerializedName("is_default")
	private int isDefault;

	@SerializedName("status")
	private int status;

	public void setCancelReasonUuid(String cancelReasonUuid){
		this.cancelReasonUuid = cancelReasonUuid;
	}

	public String getCancelReasonUuid(){
		return cancelReasonUuid;
	}

	public void setCancelReason(String cancelReason){
		this.cancelReason = cancelReason;
	}

	public String getCancelReason(){
		return cancelReason;
	}

	public void setIsDefault(int isDefault){
		this.isDefault = isDefault;
	}

	public int getIsDefault(){
		return isDefault;
	}

	public void setStatus(int status){
		this.status = status;
	}

	public int getStatus(){
		return status;
	}

}
