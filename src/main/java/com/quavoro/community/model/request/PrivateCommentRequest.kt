package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A comment under a tree-hole letter.
 */
@JsonClass(generateAdapter = true)
data class PrivateCommentRequest(
    @Json(name = "post_id") val postId: Long,
    @Json(name = "stype") val type: Int,
    @Json(name = "content") val content: String,
)
