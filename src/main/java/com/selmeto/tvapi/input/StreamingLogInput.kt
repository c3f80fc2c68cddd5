/*
 * Gson request body describing one streaming-log event, each field serialized under its snake_case
 * key; callers that set only content and device identifiers send the numeric and language
 * defaults.
 */
package com.selmeto.tvapi.input

import com.google.gson.annotations.SerializedName

data class StreamingLogInput(
    @SerializedName("content_uuid") var contentUUID: String? = null,
    @SerializedName("user_uuid") var userUuid: String? = ":me",
    @SerializedName("device_type") var deviceType: Int? = 8,
    @SerializedName("media_type") var mediaType: Int? = 1,
    @SerializedName("played_from") var playedFrom: Int? = 1,
    @SerializedName("content_type") var contentType: Int? = 1,
    @SerializedName("device_unique_id") var deviceUniqueId: String? = null,
    @SerializedName("language_code") var languageCode: String? = "en",
    @SerializedName("is_session_ended") var isSessionEnded: Int? = 0,
)
