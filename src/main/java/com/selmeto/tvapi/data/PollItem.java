/*
 * Gson-mapped poll question with its options. The fields have no defaults, so each getter returns
 * null when its key is absent.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollItem{

	@SerializedName("poll_uuid")
	private String pollUuid;

	@SerializedName("question_name")
	private String questionName;

	@SerializedName("options")
	private List<PollOption> options;


	/**
	 * Public field read and written directly; false until set.
	 */
	public boolean isPollSubmitted;

	public String getPollUuid() {
		return pollUuid;
	}

	public String getQuestionName() {
		return questionName;
	}

	public List<PollOption> getOptions() {
		return options;
	}
}
