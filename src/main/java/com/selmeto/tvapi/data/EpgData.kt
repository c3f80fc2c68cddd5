/*
 * Gson-mapped holder for two optional EPG feed URLs, XML and JSON.
 */
package com.selmeto.tvapi.data

import com.google.gson.annotations.SerializedName

data class EpgData(
    @SerializedName("epg_url_xml") val epgUrlXml: String? = null,
    @SerializedName("epg_url_json") val epgUrlJson: String? = null
)
