/*
 * Models an interactive message with act_id, uid, event_type and action; when action is absent, it
 * defaults to 1.
 */
package com.quavoro.tv.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IMInteractiveMessage(
    @Json(name = "act_id")
    val actId: Int,

    @Json(name = "uid")
    val uid: String,

    @Json(name = "event_type")
    val eventType: Int,

    @Json(name = "action")
    val action: Int = 1
) {
    companion object
}
