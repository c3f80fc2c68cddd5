package com.selmeto.tvod.common.model

import com.google.gson.annotations.SerializedName

/**
 * Wrapper response of the EPG request: `{ "version": "...", "data": ... }`.
 */
data class EpgResponse(
    @SerializedName("data") val channelData: ChannelData? = null,
    @SerializedName("version") val version: String? = null,
)
