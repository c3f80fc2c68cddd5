/*
 * Gson-mapped policy entry. Its three text fields have no defaults and are null when absent, while
 * its value is held as an Object.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class PolicyItem{
	@SerializedName("policy_unit")
	private String policyUnit;

	@SerializedName("policy_code")
	private String policyCode;

	@SerializedName("policy_name")
	private String policyName;

	@SerializedName("policy_value")
	private Object policyValue;

	public String getPolicyUnit(){
		return policyUnit;
	}

	public String getPolicyCode(){
		return policyCode;
	}

	public String getPolicyName(){
		return policyName;
	}

	/**
	 * Example: policy_value 30 arrives as Double 30.0 and returns 30. An absent or quoted value
	 * returns 0.
	 */
	public int getPolicyValue(){
		if(policyValue instanceof Number)
			return ((Number)policyValue).intValue();
		else
			return 0;
	}
}
