/*
 * Holds one ban or unban event from JSON: string act_id and user_uuid plus an integer state.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 禁/解禁消息
@JsonClass(generateAdapter = true)
data class LittleIMBanMsg(
    @Json(name = "act_id") val actId: String,
    @Json(name = "user_uuid") val userUuid: String,
    @Json(name = "state") val state: Int
) {
    companion object
}
