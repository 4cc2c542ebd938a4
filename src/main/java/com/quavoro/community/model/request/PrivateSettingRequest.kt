/*
 * Carries two boolean settings, sent as the JSON keys is_interactive and is_receive_deliver.
 */
package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PrivateSettingRequest(
    @Json(name = "is_interactive") val isInteractive: Boolean,
    @Json(name = "is_receive_deliver") val isReceiveDeliver: Boolean,
)
