/*
 * Gson fills these nullable strings from snake_case JSON keys through @SerializedName; each field
 * defaults to null, so a key absent from the JSON leaves that field null.
 */
package com.selmeto.tvod.common.model

import com.google.gson.annotations.SerializedName

data class ScheduleItem(

	@field:SerializedName("end_date_time")
	val endDateTime: String? = null,

	@field:SerializedName("start")
	val start: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("end")
	val end: String? = null,

	@field:SerializedName("start_date_time")
	val startDateTime: String? = null,

	@field:SerializedName("lang")
	val lang: String? = null,

	@field:SerializedName("title")
	val title: String? = null
)
