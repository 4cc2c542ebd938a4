/*
 * Request body pairing a string key with its boolean status, serialized by Moshi.
 */
package com.quavoro.setting.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MsgNotifyRequest(
    @Json(name = "key") val key: String,
    @Json(name = "status") val status: Boolean
)
