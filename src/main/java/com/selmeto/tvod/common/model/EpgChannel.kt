/*
 * Mutable holder combining a channel's content details, channel entry, logo, EPG URL and programs;
 * ProgramAdapter needs programs to be non-null.
 */
package com.selmeto.tvod.common.model

import com.selmeto.tvapi.data.ContentDetailsItem

data class EpgChannel(
    var contentUUID: String? = null,
    var contentItem: ContentDetailsItem? = null,
    var channelItem: ChannelItem? = null,
    var channelLogo: String? = null,
    var epgUrl: String? = null,
    var programs: List<EpgProgram>? = null
)
