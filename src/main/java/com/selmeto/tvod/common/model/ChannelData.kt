/*
 * Gson model holding the channel list read from the JSON "channel" key.
 */
package com.selmeto.tvod.common.model

import com.google.gson.annotations.SerializedName

data class ChannelData(
    @SerializedName("channel")
    val channels: List<ChannelItem>? = null
)
