/*
 * Holds a required city, reply id and role plus an optional, reassignable at model.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostReplyResponse(
    @Json(name = "city") val city: String,
    @Json(name = "reply_id") val replyId: Long,
    @Json(name = "role") val role: Int,
    @Json(name = "at") var at: AtModel?,
)
