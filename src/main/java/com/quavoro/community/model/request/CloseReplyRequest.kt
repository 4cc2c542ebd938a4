package com.quavoro.community.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Close or reopen the replies of my letter.
 */
@JsonClass(generateAdapter = true)
data class CloseReplyRequest(
    @Json(name = "post_id") val postId: Long,
)
