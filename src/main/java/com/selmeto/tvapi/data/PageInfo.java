/*
 * Gson-mapped total_count from paged JSON; 0 when the key is absent.
 */
package com.selmeto.tvapi.data;

import com.google.gson.annotations.SerializedName;

public class PageInfo{
	@SerializedName("total_count")
	private int totalCount = 0;
	public int getTotalCount() {
		return totalCount;
	}
}
