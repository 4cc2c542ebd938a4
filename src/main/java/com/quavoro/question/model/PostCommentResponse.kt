/*
 * Holds a required city, comment id and role, each mapped from its snake_case JSON key.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCommentResponse(
    @Json(name = "city") val city: String,
    @Json(name = "comments_id") val commentsId: Long,
    @Json(name = "role") val role: Int,
)
