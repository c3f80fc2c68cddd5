package com.selmeto.tvapi.input;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to encapsulate the input for the getPolls web service
 * 
 */
public class GetPollsInput {

	@SerializedName("content")
	private String contentUuid;

	/**
	 * Starts as an empty list, so category is always sent as an array unless the setter is given
	 * null.
	 */
	@SerializedName("category")
	private List<String> categoryUuids = new ArrayList<String>();

	public GetPollsInput() {
	}

	/**
	 * Returns the UUID of the content to get polls for
	 * 
	 * @return the contentUuid to get polls for
	 */
	public String getContentUuid() {
		return contentUuid;
	}

	/**
	 * Sets the UUID of the content to get polls for.
	 * 
	 * @param contentUuid
	 *            the contentUuid to set
	 */
	public void setContentUuid(String contentUuid) {
		this.contentUuid = contentUuid;
	}

	/**
	 * Gets the list of category uuids to be sourced as a parameter in the query
	 * 
	 * @return the categories
	 */
	public List<String> getCategoryUuids() {
		// Returns the held list itself, so callers can add UUIDs to it directly.
		return categoryUuids;
	}

	/**
	 * Sets the category uuids to be used for the query
	 * 
	 * @param uuids
	 *            the list of category uuids to set
	 */
	public void setCategoryUuids(List<String> uuids) {
		// Keeps the given list by reference. A null argument makes category disappear from the
		// JSON.
		this.categoryUuids = uuids;
	}

}
