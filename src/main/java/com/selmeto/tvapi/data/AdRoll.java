/*
 * Holds one ad roll entry as Gson reads it from JSON, with each annotated field taking the value
 * of the key named in its @SerializedName. The class runs no logic of its own and only stores and
 * returns values, so a missing key keeps the field's initializer: an empty string or 0.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class AdRoll {

	@SerializedName("adTag")
	private String adTag = "";

	@SerializedName("roll_time")
	private String rollTime = "";

	@SerializedName("duration_type")
	private int durationType = 0;

	@SerializedName("roll")
	private int roll = 0;

	@SerializedName("is_skippable")
	private int isSkippable = 0;

	@SerializedName("skip_after")
	private String skipAfter = "";

	private int rollTimeSec = 0;

	public String getAdTag(){
		return adTag;
	}

	public void setAdTag(String adTag){
		this.adTag = adTag;
	}

	public String getRollTime(){
		return rollTime;
	}

	public void setRollTime(String rollTime){
		this.rollTime = rollTime;
	}

	public int getDurationType(){
		return durationType;
	}

	public void setDurationType(int durationType){
		this.durationType = durationType;
	}

	public int getRoll(){
		return roll;
	}

	public void setRoll(int roll){
		this.roll = roll;
	}

	public int getIsSkippable(){
		return isSkippable;
	}

	public void setIsSkippable(int isSkippable){
		this.isSkippable = isSkippable;
	}

	public String getSkipAfter(){
		return skipAfter;
	}

	public void setSkipAfter(String skipAfter){
		this.skipAfter = skipAfter;
	}

	public int getRollTimeSec() {
		return rollTimeSec;
	}

	public void setRollTimeSec(int rollTimeSec) {
		this.rollTimeSec = rollTimeSec;
	}
}
