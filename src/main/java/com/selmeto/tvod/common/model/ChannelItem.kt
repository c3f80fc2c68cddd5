/*
 * Gson model for one channel entry; each field maps to the JSON key shown and is null when that
 * key is absent.
 */
package com.selmeto.tvod.common.model

import com.google.gson.annotations.SerializedName

data class ChannelItem(
    @SerializedName("schedule")
    val scheduleItems: List<ScheduleItem>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("id")
    val id: String? = null

)
