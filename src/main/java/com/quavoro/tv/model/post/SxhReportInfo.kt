/*
 * Report payload: a Long double-select id, a Long message id and the reported user's UUID, read
 * from snake_case JSON keys.
 */
package com.quavoro.tv.model.post

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SxhReportInfo(
    @Json(name = "double_select_id") val doubleSelectId: Long,
    @Json(name = "message_id") val messageId: Long,
    @Json(name = "reported_user_uuid") val userUuid: String,
)
