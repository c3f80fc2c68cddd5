/*
 * Gson-mapped poll option that holds every value as a String, including vote_count and percentage.
 * Callers parse counts themselves, and each getter returns null when its key is absent.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class PollOption{

	@SerializedName("option_uuid")
	private String optionUuid;

	@SerializedName("option_seq")
	private String optionSeq;

	@SerializedName("option_name")
	private String optionName;

	@SerializedName("vote_count")
	private String voteCount;

	@SerializedName("percentage")
	private String percentage;

	public String getOptionUuid() {
		return optionUuid;
	}

	public String getOptionSeq() {
		return optionSeq;
	}

	public String getOptionName() {
		return optionName;
	}

	public String getVoteCount() {
		return voteCount;
	}

	public String getPercentage() {
		return percentage;
	}
}
